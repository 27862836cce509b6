/*
 * Holds payment totals mapped by Gson: amount, fee, overall amount and bill count, plus the nested
 * PaymentObject.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PaymentTotals(
    @SerializedName("Amount")val Amount: Long, @SerializedName("TotalFee")val TotalFee: Long,
    @SerializedName("TotalAmount") val TotalAmount: Long,
    @SerializedName("TotalBillsCount") val TotalBillsCount: Long,
    @SerializedName("PaymentObject")val PaymentObject: PaymentObject
) {
    /**
     * Labels the output Output; the nested PaymentObject prints through its own toString.
     */
    override fun toString(): String =
        "Output(Amount=$Amount, TotalFee=$TotalFee, TotalAmount=$TotalAmount, TotalBillsCount=$TotalBillsCount, PaymentObject=$PaymentObject)"
}
