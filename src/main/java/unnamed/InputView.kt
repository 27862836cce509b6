/*
 * Describes one input field as a Gson-mapped data class: its view kind, input and icon settings,
 * dropdown items, visibility and an attached data object. Every constructor property has a
 * default, and the entered value sits outside the constructor behind a normalizing setter.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InputView(
    @SerializedName("inputViewType")
    val inputViewType: InputType = InputType.EditText,
    @SerializedName("inputType")
    val inputType: Int = 2,
    @SerializedName("hint")
    var hint: String? = null,
    @SerializedName("tag")
    var tag: String? = null,
    @SerializedName("maxLength")
    val maxLength: Int? = null,
    @SerializedName("iconButtonDrawable")
    val iconButtonDrawable: Int? = null,
    @SerializedName("iconButtonDrawableTint")
    val iconButtonDrawableTint: Int? = null,
    @SerializedName("endIconMode")
    val endIconMode: Int = 2,
    @SerializedName("isOptional")
    val isOptional: Boolean = false,
    @SerializedName("hasScanner")
    var hasScanner: Boolean = false,
    @SerializedName("startDrawable")
    val startDrawable: Int? = null,
    @SerializedName("endDrawable")
    val endDrawable: Int? = null,
    @SerializedName("startIconColor")
    val startIconColor: Int? = null,
    @SerializedName("endIconColor")
    val endIconColor: Int? = null,
    @SerializedName("dropDownItems")
    val dropDownItems: List<DropDownData>? = null,
    @SerializedName("defaultVisibility")
    var defaultVisibility: Boolean = true,
    @SerializedName("data")
    var data: Any? = null,
    @SerializedName("iconUrl")
    var iconUrl: String? = null
) {
    /**
     * Because it is declared in the body, value is left out of the generated equals, hashCode,
     * toString and copy, so two fields that differ only in value compare equal.
     */
    @SerializedName("value")
    var value: String? = null
        set(value) {
            // Assigning "" stores null, so readers need only a null check. Gson sets fields by
            // reflection, so this setter does not run during deserialization.
            field = if (value.isNullOrEmpty()) null else value
        }

    companion object {
        const val DOCUMENT_NUMBER = "DocumentNumber"
        const val OWNER_NATIONAL_ID = "OwnerNationalID"
        const val BUYER_NATIONAL_ID = "BuyerNationalID"
        const val BARCODE = "Barcode"
        const val SOURCE_CARD_TAG = "SourceCard"
        const val DESTINATION_CARD_TAG = "DestinationCard"
    }
}
