package unnamed

data class DownloadLink(
    @i55("DownloadUrl")val DownloadUrl: String
) {
    /**
     * The printed label is "Output", so the text never names DownloadLink.
     */
    override fun toString(): String = "Output(DownloadUrl=$DownloadUrl)"
}
