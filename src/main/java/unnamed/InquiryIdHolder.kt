/*
 * Holds one inquiry identifier, which Gson reads and writes under the JSON key "inquiryId".
 */
package unnamed

import com.google.gson.annotations.SerializedName

class InquiryIdHolder(
    @SerializedName("inquiryId")
    val inquiryId: Long
)
