/*
 * Holds a paged bill-list response that Gson fills from JSON, binding each capitalized key in
 * SerializedName to a property.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillsOutput (

    @SerializedName("Bills")
    val bills : List<Bill2>,

    @SerializedName("PaymentObjects")
    val paymentObjects : List<BillItem2>?,

    @SerializedName("TotalAmount")
    val totalAmount : Long,

    @SerializedName("TotalBillsCount")
    val totalBillsCount : Long,

    @SerializedName("TotalPageCount")
    val totalPageCount : Long
) {

    /**
     * Labels fields with their JSON key names, and a null payment list prints as null.
     */
    override fun toString() : String =
        "Output(Bills=$bills, PaymentObjects=$paymentObjects, TotalAmount=$totalAmount, " +
            "TotalBillsCount=$totalBillsCount, TotalPageCount=$totalPageCount)"
}
