/*
 * Gson-mapped input holding one string under the JSON key FixedLineNumber, with a toString
 * labelled Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FixedLineNumberInput(
    @SerializedName("FixedLineNumber")
    val FixedLineNumber: String
) {
    override fun toString(): String {
        return "Input(FixedLineNumber=$FixedLineNumber)"
    }
}
