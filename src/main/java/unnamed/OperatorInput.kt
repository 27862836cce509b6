/*
 * Gson-mapped JSON payload carrying one string under the key OperatorAndSimTypeAndLineNumber.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OperatorInput(
        @SerializedName("OperatorAndSimTypeAndLineNumber")
        val OperatorAndSimTypeAndLineNumber: String
) {
    /**
     * Labels the text Input rather than OperatorInput.
     */
    override fun toString(): String {
        return "Input(OperatorAndSimTypeAndLineNumber=$OperatorAndSimTypeAndLineNumber)"
    }
}
