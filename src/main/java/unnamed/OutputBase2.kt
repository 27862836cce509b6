/*
 * Base for responses that carry an optional Detail, a car tax inquiry history entry. Subclasses
 * supply detail, and Gson binds the nested entry, whose Result is a full CarTaxInquiryOutput.
 */
package unnamed

import com.google.gson.annotations.SerializedName

abstract class OutputBase2 {

    /**
     * The annotation targets the getter because the property is abstract and has no backing field.
     */
    @get:SerializedName("Detail")
    abstract val detail: CarTaxInquiryHistoryDetail?

    data class CarTaxInquiryHistoryDetail(
        @SerializedName("Amount")
        val amount: Int,
        @SerializedName("DateTime")
        val dateTime: String,
        @SerializedName("DateTimeFormat")
        val dateTimeFormat: String,
        @SerializedName("Result")
        val result: CarTaxInquiryOutput,
        @SerializedName("Title")
        val title: String,
        @SerializedName("Type")
        val type: String,
        @SerializedName("TypeIcon")
        val typeIcon: String,
        @SerializedName("TypeShowName")
        val typeShowName: String,
        @SerializedName("UniqueID")
        val uniqueID: String
    )
}
