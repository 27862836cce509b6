/*
 * Gson-mapped PaymentTransaction wrapping one non-null TransactionDetail2 from the Detail key,
 * also reachable under two type alias names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DetailOutput3(
    @SerializedName("Detail")
    val Detail: TransactionDetail2
): PaymentTransaction() {
    override fun toString(): String = "Output(Detail=$Detail)"
}

typealias CarAnnualTollGetSettlementCertificateHistoryDetailOutput = DetailOutput3
typealias SettlementCertificateHistoryOutput = DetailOutput3
