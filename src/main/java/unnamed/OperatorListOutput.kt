/*
 * Holds the Operator list that Gson reads from the OperatorList JSON field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OperatorListOutput(
    @SerializedName("OperatorList")
    val operatorList: List<Operator>
) {
    override fun toString(): String = "Output(OperatorList=$operatorList)"
}
