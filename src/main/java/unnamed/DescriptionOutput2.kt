/*
 * Gson-mapped response with a single Description string, printed under the label Output.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DescriptionOutput2(
    @SerializedName("Description")
    val description: String
) {
    override fun toString(): String = "Output(Description=$description)"
}
