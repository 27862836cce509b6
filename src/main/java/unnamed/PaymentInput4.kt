/*
 * Gson input with an amount, line number, operator and trace number; the trace number also
 * satisfies TraceNumberHolder.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentInput4(
    @SerializedName("Amount")
    val Amount: Long,
    @SerializedName("LineNumber")
    val LineNumber: String,
    @SerializedName("Operator")
    val Operator: String,
    @SerializedName("TraceNumber")
    override val TraceNumber: String
) : TraceNumberHolder {
    override fun toString(): String =
        "Input(Amount=$Amount, LineNumber=$LineNumber, Operator=$Operator, TraceNumber=$TraceNumber)"
}
