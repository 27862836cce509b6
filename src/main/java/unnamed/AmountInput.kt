/*
 * Gson-mapped body carrying a nullable Amount, printed under the label Input.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AmountInput(
    @SerializedName("Amount")
    val Amount: Long?
) {
    override fun toString(): String = "Input(Amount=$Amount)"
}
