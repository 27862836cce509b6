/*
 * Gson model that pairs a Count with a list of TransactionReport items; Count is kept as sent, and
 * nothing checks it against the list's size.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TransactionReportList(
    @SerializedName("Count")
    val Count: Int,
    @SerializedName("TransactionReports")
    val TransactionReports: ArrayList<TransactionReport>
) {
    override fun toString(): String =
        "Output(Count=$Count, TransactionReports=$TransactionReports)"
}
