/*
 * Holds a reactivation link and a transaction ID, both non-null, which Gson maps to keys of the
 * same names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ReactivationOutput(
    @SerializedName("ReactivationLink") val ReactivationLink: String,
    @SerializedName("TransactionID") val TransactionID: String
) {
    override fun toString(): String {
        return "Output(ReactivationLink=${ReactivationLink}, TransactionID=${TransactionID})"
    }
}
