/*
 * Wraps the Gson-parsed Calculations list; toString labels it Output, not CalculationOutput.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CalculationOutput(
        @SerializedName("Calculations") val calculations: List<CalculationsDetails>
) {
    override fun toString() = "Output(Calculations=$calculations)"
}
