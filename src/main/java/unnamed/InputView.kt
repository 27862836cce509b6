package unnamed

/**
 * The var properties can change after construction, which also changes equals and hashCode for
 * instances already stored in hashed collections.
 */
data class InputView(
    @i55("inputViewType")
    val inputViewType: InputType = InputType.EditText,
    @i55("inputType")
    val inputType: Int = 2,
    @i55("hint")
    var hint: String? = null,
    @i55("tag")
    var tag: String? = null,
    @i55("maxLength")
    val maxLength: Int? = null,
    @i55("iconButtonDrawable")
    val iconButtonDrawable: Int? = null,
    @i55("iconButtonDrawableTint")
    val iconButtonDrawableTint: Int? = null,
    @i55("endIconMode")
    val endIconMode: Int = 2,
    @i55("isOptional")
    val isOptional: Boolean = false,
    @i55("hasScanner")
    var hasScanner: Boolean = false,
    @i55("startDrawable")
    val startDrawable: Int? = null,
    @i55("endDrawable")
    val endDrawable: Int? = null,
    @i55("startIconColor")
    val startIconColor: Int? = null,
    @i55("endIconColor")
    val endIconColor: Int? = null,
    @i55("dropDownItems")
    val dropDownItems: List<DropDownData>? = null,
    @i55("defaultVisibility")
    var defaultVisibility: Boolean = true,
    @i55("data")
    var data: Any? = null,
    @i55("iconUrl")
    var iconUrl: String? = null
) {
    /**
     * Declared in the body, so value is left out of equals, hashCode, copy and toString.
     */
    @i55("value")
    var value: String? = null
        set(value) {
            // Empty input is stored as null, so a null check covers both.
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
