package unnamed

import com.google.gson.annotations.SerializedName

data class OutputModel(
    @SerializedName("Detail")
    val Detail: DetailModel,
    @SerializedName("Inquiry")
    val Inquiry: Inquiry
) {
    /**
     * Prints as Output, not OutputModel. The nested values use their own data-class toString.
     */
    override fun toString() = "Output(Detail=$Detail, Inquiry=$Inquiry)"

    data class DetailModel(
        @SerializedName("EPass")
        val EPass: EPassModel
    )

    data class EPassModel(
        @SerializedName("ImageUrl")
        val ImageUrl: String
    )
}
