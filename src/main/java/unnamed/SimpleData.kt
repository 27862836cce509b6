/*
 * Gson-mapped display item; in Kotlin calls only value is required, and iconTint defaults to
 * ColorResources.text_black.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SimpleData(
    @SerializedName("value")
    val value: String,
    @SerializedName("tag")
    val tag: String = "",
    @SerializedName("icon")
    val icon: Int? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("iconTint")
    val iconTint: Int? = ColorResources.text_black
)
