/*
 * Carries a national ID under the JSON key NationalID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NationalIdInput(
    @SerializedName("NationalID") val NationalID: String,
) {
    override fun toString(): String = "Input(NationalID=$NationalID)"
}
