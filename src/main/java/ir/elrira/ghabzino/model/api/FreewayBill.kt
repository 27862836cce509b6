/*
 * Holds one freeway bill's values as read-only, non-null strings and a Long amount, plus a single
 * mutable selection flag.
 */
package ir.elrira.ghabzino.model.api

/**
 * isSelected is the only var and defaults to true, so every new instance starts selected.
 */
data class FreewayBill(
    val Amount: Long,
    val BillID: String,
    val BillType: String,
    val BillTypeIcon: String,
    val BillTypeShowName: String,
    val ExtraInfo: String,
    val Freeway: String,
    val IssueDate: String,
    val IssueDateTime: String,
    val IssueTime: String,
    val TraceNumber: String,
    val TransactionDateTime: String,
    val TraverseDate: String,
    val TraverseDateTime: String,
    val TraverseTime: String,
    var isSelected: Boolean = true
)
