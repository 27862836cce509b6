/*
 * Gson input carrying one string under the exact JSON key LineNumberAndProductCode, capitalisation
 * included.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ProductLineInput(
    @SerializedName("LineNumberAndProductCode") val LineNumberAndProductCode: String
) {
    override fun toString(): String = "Input(LineNumberAndProductCode=$LineNumberAndProductCode)"
}
