/*
 * Wraps one Description string, which Gson maps to the Description key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DescriptionOutput(
    @SerializedName("Description")
    val Description: String
)
