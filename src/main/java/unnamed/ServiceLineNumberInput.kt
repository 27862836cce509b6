/*
 * Gson request model that sends one combined string under a single JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ServiceLineNumberInput(
    @SerializedName("ServiceAndOperatorAndSimTypeAndLineNumber")
    val ServiceAndOperatorAndSimTypeAndLineNumber: String
) {
    /**
     * toString labels the value Input instead of the class name.
     */
    override fun toString(): String =
        "Input(ServiceAndOperatorAndSimTypeAndLineNumber=$ServiceAndOperatorAndSimTypeAndLineNumber)"
}
