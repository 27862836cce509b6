/*
 * Gson request body sending one bill identifier string under JSON key BillUniqueID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillUniqueIdRequest(
    @SerializedName("BillUniqueID") val BillUniqueID: String
) {
    override fun toString(): String = "Input(BillUniqueID=$BillUniqueID)"
}
