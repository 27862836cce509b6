/*
 * Holds one download URL mapped by Gson; toString reports it under the name Output.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DownloadLink(
    @SerializedName("DownloadUrl")val DownloadUrl: String
) {
    override fun toString(): String = "Output(DownloadUrl=$DownloadUrl)"
}
