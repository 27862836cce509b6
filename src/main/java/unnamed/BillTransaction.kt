/*
 * Gson model of one bill transaction, in which every property is bound to a capitalized JSON key
 * and none is nullable in Kotlin.
 */
package unnamed

import com.google.gson.annotations.SerializedName

open class BillTransaction(
    @SerializedName("Amount") val amount: Long,
    @SerializedName("DateTime") val dateTime: String,
    @SerializedName("DateTimeFormat") val dateTimeFormat: String,
    @SerializedName("Result") val result: InquiryDetailResult,
    @SerializedName("Title") val title: String,
    @SerializedName("Type") val type: String,
    @SerializedName("TypeIcon") val typeIcon: String,
    @SerializedName("TypeShowName") val typeShowName: String,
    @SerializedName("UniqueID") val uniqueID: String,
)
