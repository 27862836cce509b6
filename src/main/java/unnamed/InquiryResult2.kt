package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryResult2(
        @SerializedName("Detail")
        val Detail: PassDetail,

        @SerializedName("Inquiry")
        val Inquiry: Inquiry,

        ) {

    /**
     * Detail and Inquiry print through their own toString methods.
     */
    override fun toString(): String = "Output(Detail=$Detail, Inquiry=$Inquiry)"
}
