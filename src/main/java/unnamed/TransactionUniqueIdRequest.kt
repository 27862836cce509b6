/*
 * Gson request body carrying one transaction identifier string, and its toString labels the object
 * Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TransactionUniqueIdRequest(
    @SerializedName("TransactionUniqueID")
    val TransactionUniqueID: String
) {
    override fun toString(): String = "Input(TransactionUniqueID=$TransactionUniqueID)"
}
