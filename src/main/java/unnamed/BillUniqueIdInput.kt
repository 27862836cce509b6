/*
 * Gson request body carrying one bill's unique ID under the key BillUniqueID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillUniqueIdInput(
    @SerializedName("BillUniqueID") val BillUniqueID: String,
) {
    override fun toString(): String {
        return "Input(BillUniqueID=$BillUniqueID)"
    }
}
