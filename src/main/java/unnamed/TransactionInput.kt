/*
 * Wraps a single TransactionID sent under the JSON key "TransactionID", with equality, hashing and
 * text form all delegating to that one string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionInput(
    @SerializedName("TransactionID") val TransactionID: String
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TransactionInput) return false
        return TransactionID == o.TransactionID
    }

    override fun hashCode(): Int {
        return TransactionID.hashCode()
    }

    override fun toString(): String {
        return "Input(TransactionID=$TransactionID)"
    }
}
