/*
 * Reads a nested response whose image URL sits at Detail.EPass.ImageUrl, alongside an Inquiry
 * object.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OutputModel(
    @SerializedName("Detail")
    val detail: DetailModel,
    @SerializedName("Inquiry")
    val inquiry: Inquiry
) {
    override fun toString() = "Output(Detail=$detail, Inquiry=$inquiry)"

    /**
     * The nested classes keep the generated toString, so the toString above prints them in that
     * form.
     */
    data class DetailModel(
        @SerializedName("EPass")
        val ePass: EPassModel
    )

    data class EPassModel(
        @SerializedName("ImageUrl")
        val imageUrl: String
    )
}
