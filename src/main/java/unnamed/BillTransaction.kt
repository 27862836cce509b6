package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing JSON key leaves a non-null property null.
 */
open class BillTransaction(
    @SerializedName("Amount") val Amount: Long,
    @SerializedName("DateTime") val DateTime: String,
    @SerializedName("DateTimeFormat") val DateTimeFormat: String,
    @SerializedName("Result") val Result: InquiryDetailResult,
    @SerializedName("Title") val Title: String,
    @SerializedName("Type") val Type: String,
    @SerializedName("TypeIcon") val TypeIcon: String,
    @SerializedName("TypeShowName") val TypeShowName: String,
    @SerializedName("UniqueID") val UniqueID: String,
)
