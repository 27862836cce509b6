/*
 * Pairs a key ID with a transaction ID, both strings, under the lowercase JSON keys keyId and
 * transactionId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionKeyInput(
    @SerializedName("keyId")
    val keyId: String,
    @SerializedName("transactionId")
    val transactionId: String
) {
    override fun toString(): String {
        return "Input(keyId=$keyId, transactionId=$transactionId)"
    }
}
