/*
 * Describes one input field as a data class: widget kind, input type, hint, tag, length limit,
 * drawables, icon colors and an optional flag; by default it is a numeric EditText.
 */
package ir.elrira.ghabzino.model.applogic.input

import android.text.InputType
import com.google.android.material.textfield.TextInputLayout

data class InputView(
    val inputViewType: InputViewType = InputViewType.EditText,
    val inputType: Int = InputType.TYPE_CLASS_NUMBER,
    var hint: String? = null,
    var tag: String? = null,
    val maxLength: Int? = null,
    val iconButtonDrawable: Int? = null,
    val iconButtonDrawableTint: Int? = null,
    val endIconMode: Int = TextInputLayout.END_ICON_CLEAR_TEXT,
    val isOptional: Boolean = false,
    val startDrawable: Int? = null,
    val endDrawable: Int? = null,
    val startIconColor: Int? = null,
    val endIconColor: Int? = null
) {
    companion object {
        const val BARCODE = "Barcode"
        const val OWNER_NATIONAL_ID = "OwnerNationalID"
        const val BUYER_NATIONAL_ID = "BuyerNationalID"
        const val SOURCE_CARD_TAG = "SourceCard"
        const val DESTINATION_CARD_TAG = "DestinationCard"
        const val DOCUMENT_NUMBER = "DocumentNumber"
    }
}
