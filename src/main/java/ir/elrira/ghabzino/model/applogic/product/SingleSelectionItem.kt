/*
 * One choice, with optional text and icons, a mutable selected flag and the inquiryType it stands
 * for.
 */
package ir.elrira.ghabzino.model.applogic.product

data class SingleSelectionItem(
        val text: String?,
        val icon: Int?,
        val iconOff: Int? = null,
        var isSelected: Boolean,
        val inquiryType: String
)
