/*
 * Gson-mapped holder for an optional download URL read from "DownloadUrl" JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DownloadInfo(
    @field:SerializedName("DownloadUrl")
    val DownloadUrl: String?
) {
    override fun toString(): String = "Output(DownloadUrl=$DownloadUrl)"
}
