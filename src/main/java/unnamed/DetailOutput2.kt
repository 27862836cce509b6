package unnamed

import com.google.gson.annotations.SerializedName

data class DetailOutput2(
    @SerializedName("Detail")
    val detail: NajiInquiryHistoryDetail
) {
    /**
     * Prints as "Output", which is shared with other response types.
     */
    override fun toString(): String = "Output(Detail=$detail)"
}

/** The Naji history detail response under the name the history screen uses. */
typealias NajiInquiryHistoryDetailOutput = DetailOutput2
