/*
 * Pairs an internal name with its display label and a mutable selection flag.
 */
package ir.elrira.ghabzino.model.api.inquiry.topup

data class NameShowName(
    val Name: String,
    val ShowName: String,
    var selected: Boolean
)
