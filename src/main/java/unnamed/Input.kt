/*
 * Wraps a single operator-and-SIM-type string that Gson reads from or writes to JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Input(
    @SerializedName("OperatorAndSimType")
    val OperatorAndSimType: String
)
