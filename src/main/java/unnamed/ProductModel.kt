package unnamed

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation

/**
 * Only eventNameAbbreviation and the leading fields lack defaults, so callers must always supply
 * them.
 */
data class ProductModel(
    @i55("inquiryType")
    val inquiryType: String,
    @i55("name")
    val name: String,
    @i55("icon")
    val icon: Int,
    @i55("title")
    val title: String,
    @i55("description")
    val description: String,
    @i55("inputs")
    val inputs: List<InputView>,
    @i55("inquiryBtnText")
    val inquiryBtnText: String,
    @i55("secondOption")
    val secondOption: SpanText? = null,
    @i55("radioSingleSelection")
    val radioSingleSelection: RadioSingleSelection? = null,
    @i55("iconSingleSelection")
    val iconSingleSelection: OperatorSelector? = null,
    @i55("extraOption")
    val extraOption: ExtraOption? = null,
    @i55("eventName")
    val eventName: String = "",
    @i55("eventNameAbbreviation")
    val eventNameAbbreviation: ProductEventNameAbbreviation,
    @i55("singlePhotoScanner")
    val singlePhotoScanner: Boolean = false,
    @i55("hasScanner")
    val hasScanner: Boolean = false,
    @i55("scannerInputType")
    val scannerInputType: String? = null,
    @i55("extraDescription")
    val extraDescription: String? = null,
    @i55("isTwoStepProduct")
    var isTwoStepProduct: Boolean = false
) {
    /**
     * Labels the output "Product" rather than the class name. Keep it in step when adding
     * properties.
     */
    override fun toString(): String =
        "Product(inquiryType=$inquiryType, name=$name, icon=$icon, title=$title, description=$description, " +
            "inputs=$inputs, inquiryBtnText=$inquiryBtnText, secondOption=$secondOption, " +
            "radioSingleSelection=$radioSingleSelection, iconSingleSelection=$iconSingleSelection, " +
            "extraOption=$extraOption, eventName=$eventName, eventNameAbbreviation=$eventNameAbbreviation, " +
            "singlePhotoScanner=$singlePhotoScanner, hasScanner=$hasScanner, scannerInputType=$scannerInputType, " +
            "extraDescription=$extraDescription, isTwoStepProduct=$isTwoStepProduct)"

    companion object {
        /**
         * Placeholder product: empty texts and inputs, logo icon, an empty SpanText as
         * secondOption, and the abbreviation looked up by empty name.
         */
        fun getDefaultProduct() = ProductModel(
            "", "", R.drawable.ic_logo, "", "", listOf(), "", SpanText(""), eventNameAbbreviation = ProductEventNameAbbreviation.getValueOf(""),
            singlePhotoScanner = false, hasScanner = false, scannerInputType =  null, extraDescription = null
        )
    }
}
