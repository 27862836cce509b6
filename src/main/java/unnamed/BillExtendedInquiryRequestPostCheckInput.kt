package unnamed

import com.google.gson.annotations.SerializedName

/** Confirms a registered extended inquiry by the token its pre-check gave. */
data class BillExtendedInquiryRequestPostCheckInput(
    @SerializedName("Token") val Token: String
)
