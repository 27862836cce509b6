/*
 * Gson wrapper for the JSON TaxGroupList array of DisplayField entries.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TaxGroupListOutput(
    @SerializedName("TaxGroupList")
    val TaxGroupList: List<DisplayField>
) {
    /**
     * Uses the generic label "Output" rather than the class name.
     */
    override fun toString(): String = "Output(TaxGroupList=$TaxGroupList)"
}
