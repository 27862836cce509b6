package unnamed

import com.google.gson.annotations.SerializedName

data class TaxGroupListOutput2(
        @SerializedName("TaxGroupList")
        val TaxGroupList: List<TaxGroup>
) {
    /**
     * Printed name is Output, not TaxGroupListOutput2; nested TaxGroup keeps the data-class
     * default.
     */
    override fun toString(): String {
        return "Output(TaxGroupList=$TaxGroupList)"
    }

    data class TaxGroup(
            @SerializedName("Label")
            val Label: String,
            @SerializedName("Value")
            val Value: String
    )
}
