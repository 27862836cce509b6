/*
 * Pairs an operator name with a SIM type, which Gson maps under the Operator and SimType keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OperatorSimType(
    @SerializedName("Operator") val operator: String,
    @SerializedName("SimType") val simType: String
) {
    override fun toString(): String = "OperatorAndSimType(Operator=$operator, SimType=$simType)"
}
