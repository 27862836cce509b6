/*
 * Holds a city code and number read from JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FixedLine(
    @SerializedName("cityCode")
    val cityCode: String,
    @SerializedName("number")
    val number: String
)
