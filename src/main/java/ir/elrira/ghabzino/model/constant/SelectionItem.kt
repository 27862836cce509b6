/*
 * Mutable row: an inquiry type, two icon ids and a selected flag.
 */
package ir.elrira.ghabzino.model.constant

data class SelectionItem(
    var inquiryType: String,
    var unSelectedIconId: Int,
    var selectedIconId: Int,
    var selected: Boolean
)
