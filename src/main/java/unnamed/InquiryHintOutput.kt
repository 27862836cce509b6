package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson never serializes hint because it has no backing field; toString prints the raw InquiryHint.
 */
data class InquiryHintOutput (

    @SerializedName("InquiryHint")
    val InquiryHint : String
) {

    // Each '*' in the hint is shown as a star icon token
    val hint : String get() = InquiryHint.replace("*", "{mdi-star-circle}")

    override fun toString() : String = "Output(InquiryHint=$InquiryHint)"
}
