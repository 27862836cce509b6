package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Subclasses supply detail, which is null when the entry has no inquiry result.
 */
abstract class OutputBase2 {

    /**
     * The JSON key Detail is declared on the getter, and each subclass provides the value.
     */
    @get:SerializedName("Detail")
    abstract val detail: CarTaxInquiryHistoryDetail?

    data class CarTaxInquiryHistoryDetail(
        @SerializedName("Amount")
        val Amount: Int,
        @SerializedName("DateTime")
        val DateTime: String,
        @SerializedName("DateTimeFormat")
        val DateTimeFormat: String,
        @SerializedName("Result")
        val Result: CarTaxInquiryOutput,
        @SerializedName("Title")
        val Title: String,
        @SerializedName("Type")
        val Type: String,
        @SerializedName("TypeIcon")
        val TypeIcon: String,
        @SerializedName("TypeShowName")
        val TypeShowName: String,
        @SerializedName("UniqueID")
        val UniqueID: String
    )
}
