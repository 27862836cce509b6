/*
 * Holds a Gson-mapped list of tax groups, each a Label and Value string pair nested as TaxGroup.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TaxGroupListOutput3(
    @SerializedName("TaxGroupList")
    val TaxGroupList: List<TaxGroup>
) {
    data class TaxGroup(
        @SerializedName("Label")
        val Label: String,
        @SerializedName("Value")
        val Value: String
    )
}
