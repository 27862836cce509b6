/*
 * Gson-mapped JSON payload pairing an amount with a line number.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AmountLineInput(
        @SerializedName("Amount")
        val Amount: Long,
        @SerializedName("LineNumber")
        val LineNumber: String
) {
    /**
     * Labels the text Input, not the class name.
     */
    override fun toString(): String {
        return "Input(Amount=$Amount, LineNumber=$LineNumber)"
    }
}
