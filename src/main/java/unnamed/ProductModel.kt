/*
 * Describes one product's inquiry form: its texts, icon, input views, optional selectors and
 * scanner settings. Gson maps each property to the JSON key named in its annotation. Optional
 * parts default to null, flags default to false and eventName defaults to empty. isTwoStepProduct
 * is the only property that can be reassigned after construction. The companion builds a
 * placeholder instance with empty texts, the app logo icon and no inputs.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation

/**
 * eventNameAbbreviation has no default, so every construction must supply it, as the placeholder
 * does by name.
 */
data class ProductModel(
    @SerializedName("inquiryType")
    val inquiryType: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("icon")
    val icon: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("inputs")
    val inputs: List<InputView>,
    @SerializedName("inquiryBtnText")
    val inquiryBtnText: String,
    @SerializedName("secondOption")
    val secondOption: SpanText? = null,
    @SerializedName("radioSingleSelection")
    val radioSingleSelection: RadioSingleSelection? = null,
    @SerializedName("iconSingleSelection")
    val iconSingleSelection: OperatorSelector? = null,
    @SerializedName("extraOption")
    val extraOption: ExtraOption? = null,
    @SerializedName("eventName")
    val eventName: String = "",
    @SerializedName("eventNameAbbreviation")
    val eventNameAbbreviation: ProductEventNameAbbreviation,
    @SerializedName("singlePhotoScanner")
    val singlePhotoScanner: Boolean = false,
    @SerializedName("hasScanner")
    val hasScanner: Boolean = false,
    @SerializedName("scannerInputType")
    val scannerInputType: String? = null,
    @SerializedName("extraDescription")
    val extraDescription: String? = null,
    @SerializedName("isTwoStepProduct")
    var isTwoStepProduct: Boolean = false
) {
    /**
     * The output is labelled Product rather than with the class name and lists every constructor
     * property in declaration order.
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
         * The placeholder sets secondOption to SpanText("") rather than null. It gets its
         * abbreviation by looking up an empty key through getValueOf.
         */
        fun getDefaultProduct() = ProductModel(
            "", "", R.drawable.ic_logo, "", "", listOf(), "", SpanText(""), eventNameAbbreviation = ProductEventNameAbbreviation.getValueOf(""),
            singlePhotoScanner = false, hasScanner = false, scannerInputType =  null, extraDescription = null
        )
    }
}
