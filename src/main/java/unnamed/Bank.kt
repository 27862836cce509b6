/*
 * Holds one bank's icon, internal name and display name, read from JSON by Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("Icon")
    val Icon: String,
    @SerializedName("Name")
    val Name: String,
    @SerializedName("ShowName")
    val ShowName: String
)
