package unnamed

/**
 * The URL may be null.
 */
data class DownloadInfo(
    @field:i55("DownloadUrl")
    val DownloadUrl: String?
) {
    /**
     * Prints under the name Output, not DownloadInfo.
     */
    override fun toString(): String = "Output(DownloadUrl=$DownloadUrl)"
}
