/*
 * Wraps a download URL under the Gson key DownloadUrl.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Output4(
    @SerializedName("DownloadUrl")
    val DownloadUrl: String,
) {
    /**
     * Prints under the name Output rather than Output4.
     */
    override fun toString(): String {
        return "Output(DownloadUrl=$DownloadUrl)"
    }
}
