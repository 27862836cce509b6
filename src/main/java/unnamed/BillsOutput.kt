package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so non-null fields still hold null if their key is absent; only
 * PaymentObjects is declared nullable.
 */
data class BillsOutput (

    @SerializedName("Bills")
    val Bills : List<Bill2>,

    @SerializedName("PaymentObjects")
    val PaymentObjects : List<BillItem2>?,

    @SerializedName("TotalAmount")
    val TotalAmount : Long,

    @SerializedName("TotalBillsCount")
    val TotalBillsCount : Long,

    @SerializedName("TotalPageCount")
    val TotalPageCount : Long
) {

    override fun toString() : String =
        "Output(Bills=$Bills, PaymentObjects=$PaymentObjects, TotalAmount=$TotalAmount, " +
            "TotalBillsCount=$TotalBillsCount, TotalPageCount=$TotalPageCount)"
}
