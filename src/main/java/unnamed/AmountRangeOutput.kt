/*
 * Holds a coefficient with a minimum and a maximum amount, which Gson maps to the capitalized JSON
 * keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AmountRangeOutput(
    @SerializedName("Coefficient")
    val coefficient: Long,
    @SerializedName("MaximumAmount")
    val maximumAmount: Long,
    @SerializedName("MinimumAmount")
    val minimumAmount: Long
) {
    /**
     * Labels each value with its JSON key name under an Output prefix.
     */
    override fun toString(): String =
        "Output(Coefficient=$coefficient, MaximumAmount=$maximumAmount, MinimumAmount=$minimumAmount)"
}
