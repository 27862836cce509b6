/*
 * Gson-mapped response holding a list of label/value tax group pairs read from the TaxGroupList
 * key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TaxGroupListOutput2(
        @SerializedName("TaxGroupList")
        val taxGroupList: List<TaxGroup>
) {
    override fun toString(): String {
        return "Output(TaxGroupList=$taxGroupList)"
    }

    /**
     * Maps JSON keys Label and Value onto lowercase Kotlin properties.
     */
    data class TaxGroup(
            @SerializedName("Label")
            val label: String,
            @SerializedName("Value")
            val value: String
    )
}
