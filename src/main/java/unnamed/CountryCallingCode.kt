package unnamed

/**
 * Only persianTitle has a default, an empty string; the others are required.
 */
data class CountryCallingCode(
    @JsonKey("sign")
    val sign: String,
    @JsonKey("flag")
    val flag: String,
    @JsonKey("title")
    val title: String,
    @JsonKey("persianTitle")
    val persianTitle: String = "",
    @JsonKey("phoneCode")
    val phoneCode: String,
) {
    /** The country sheet lists higher orders first; the dial-code table gives none, so its order stands. */
    val order: Int get() = 0
}
