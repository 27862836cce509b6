/*
 * Wraps one Url string under the Gson key Url, and that value may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UrlOutput(
    @SerializedName("Url")
    val Url: String?
)
