/*
 * Holds a Tehran municipality payment result with its bill, inquiry, receipt and trace details.
 * Each property is declared in PascalCase and is also readable through a camelCase alias.
 */
package ir.elrira.ghabzino.model.api

data class TehranMunicipalityPaymentObject(
    val Bill: Bill,
    val BillType: String,
    val BillTypeIcon: String,
    val BillTypeShowName: String,
    val Description: String,
    val Inquiry: InquiryHistory?,
    val Note: String,
    val ReceiptUrl: String?,
    val TextToShare: String,
    val TraceNumber: String,
    val TransactionDateTime: String
) {
    /**
     * Each alias needs its own JVM getter name because Bill and bill would both compile to
     * getBill(), which would clash, so this getter is emitted as bill() instead.
     */
    @get:JvmName("bill") val bill get() = Bill
    @get:JvmName("billTypeIcon") val billTypeIcon get() = BillTypeIcon
    @get:JvmName("billTypeShowName") val billTypeShowName get() = BillTypeShowName
    @get:JvmName("description") val description get() = Description
    @get:JvmName("inquiry") val inquiry get() = Inquiry
    @get:JvmName("note") val note get() = Note
    @get:JvmName("receiptUrl") val receiptUrl get() = ReceiptUrl
    @get:JvmName("textToShare") val textToShare get() = TextToShare
    @get:JvmName("traceNumber") val traceNumber get() = TraceNumber
    @get:JvmName("transactionDateTime") val transactionDateTime get() = TransactionDateTime
}
