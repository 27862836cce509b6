/*
 * Holds a key result of four fields, each mapped by Gson to the JSON key of the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class KeyDataOutput(
    @SerializedName("keyData") val keyData: String,
    @SerializedName("keySpec") val keySpec: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("transactionId") val transactionId: String
) {

    /**
     * Labels the text "Output" rather than the class name that a data class prints by default.
     */
    override fun toString(): String =
        "Output(keyData=$keyData, keySpec=$keySpec, status=$status, transactionId=$transactionId)"
}
