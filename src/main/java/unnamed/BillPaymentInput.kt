/*
 * Gson-mapped payment request carrying amount, line number, operator and gateway, plus a trace
 * number that fulfils TraceNumberHolder.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillPaymentInput(
    @SerializedName("Amount")
    val Amount: Long,
    @SerializedName("LineNumber")
    val LineNumber: String,
    @SerializedName("Operator")
    val Operator: String,
    @SerializedName("TraceNumber")
    override val TraceNumber: String,
    @SerializedName("GatewayID")
    val GatewayID: Long
):TraceNumberHolder {

    /**
     * Prints under the label Input rather than the class name.
     */
    override fun toString(): String {
        return "Input(Amount=$Amount, LineNumber=$LineNumber, Operator=$Operator, TraceNumber=$TraceNumber, GatewayID=$GatewayID)"
    }

}
