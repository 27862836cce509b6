/*
 * Holds a top-up request for one line: amount, operator and SIM type, all mutable so they can be
 * set after creation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TopUpProductDirectReserve(
        @SerializedName("LineNumber")
        var LineNumber: String,
        @SerializedName("Amount")
        var Amount: Long,
        @SerializedName("Operator")
        var Operator: String,
        @SerializedName("SimType")
        var SimType: String
) {
        /**
         * Replaces the generated text form; the label differs from the class name.
         */
        override fun toString(): String =
                "TopUpProductDirectReserveModel(LineNumber=$LineNumber, Amount=$Amount, Operator=$Operator, SimType=$SimType)"
}
