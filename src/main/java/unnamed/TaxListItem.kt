/*
 * Single tax entry that Gson maps from JSON; the amount, the suspend status and the title are all
 * kept as strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TaxListItem(
    @SerializedName("Amount")
    val Amount: String,
    @SerializedName("SuspendStatus")
    val SuspendStatus: String,
    @SerializedName("Title")
    val Title: String
) {
    override fun toString(): String =
        "TaxList(Amount=$Amount, SuspendStatus=$SuspendStatus, Title=$Title)"
}
