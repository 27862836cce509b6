/*
 * Gson-mapped request carrying a single transaction identifier under "TransactionID".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionIdRequest(
    @SerializedName("TransactionID") val transactionID: String
) {
    override fun toString(): String = "Input(TransactionID=$transactionID)"
}
