/*
 * Holds one link string, which Gson reads and writes under the key "Link".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LinkInput(
    @SerializedName("Link")
    val Link: String
) {
    override fun toString(): String {
        return "Input(Link=$Link)"
    }
}
