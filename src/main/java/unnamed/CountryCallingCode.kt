package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only persianTitle has a default, an empty string; the others are required.
 */
data class CountryCallingCode(
    @SerializedName("sign")
    val sign: String,
    @SerializedName("flag")
    val flag: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("persianTitle")
    val persianTitle: String = "",
    @SerializedName("phoneCode")
    val phoneCode: String,
) {
    /** The country sheet lists higher orders first; the dial-code table gives none, so its order stands. */
    val order: Int get() = 0
}
