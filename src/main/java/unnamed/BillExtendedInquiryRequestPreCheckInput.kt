package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Registers an extended bill inquiry (bill details or image): its type and the value it asks
 * about, the latter a JSON text of the type's fields.
 */
data class BillExtendedInquiryRequestPreCheckInput(
    @SerializedName("Type") val Type: String,
    @SerializedName("Value") val Value: String
)
