/*
 * Holds an inquiry ID, a favorite flag and a nullable description, which Gson maps under keys
 * matching the property names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class InquiryInput(
    @SerializedName("InquiryDescription")
    val InquiryDescription: String?,

    @SerializedName("InquiryFavorite")
    val InquiryFavorite: Boolean,

    @SerializedName("InquiryID")
    val InquiryID: Long
) {
    override fun toString(): String {
        return "Input(InquiryDescription=${InquiryDescription}, InquiryFavorite=${InquiryFavorite}, InquiryID=${InquiryID})"
    }
}
