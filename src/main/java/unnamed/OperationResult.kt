/*
 * Gson-mapped result of an operation: a success flag plus a description text.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OperationResult(
    @SerializedName("Description")
    val Description: String,

    @SerializedName("IsSuccessful")
    val IsSuccessful: Boolean
) {
    /**
     * Replaces the data-class default text, with the prefix Output.
     */
    override fun toString(): String =
        "Output(Description=$Description, IsSuccessful=$IsSuccessful)"
}
