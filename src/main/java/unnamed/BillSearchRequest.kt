/*
 * Carries one page of a bill search: page number and size, a search key and a from/to date-time
 * range, with BillType the only field allowed to be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillSearchRequest(
    @SerializedName("BillType")
    val BillType: String?,

    @SerializedName("PageNumber")
    val PageNumber: Long,

    @SerializedName("PageSize")
    val PageSize: Long,

    @SerializedName("SearchKey")
    val SearchKey: String,

    @SerializedName("FromDateTime")
    val FromDateTime: String,

    @SerializedName("ToDateTime")
    val ToDateTime: String
) {
    /**
     * A missing BillType prints as null; the output is labelled Input, not the class name.
     */
    override fun toString(): String =
        "Input(BillType=$BillType, PageNumber=$PageNumber, PageSize=$PageSize, SearchKey=$SearchKey, FromDateTime=$FromDateTime, ToDateTime=$ToDateTime)"
}
