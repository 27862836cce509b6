/*
 * Holds the result of one bill inquiry as Gson reads it from JSON, with each key named in its
 * @SerializedName. It carries the nested FullBill, an Inquiry block that may be absent, and the
 * payment identifiers and dates as strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillInquiryOutput4(
    @SerializedName("Address")
    val Address: String,
    @SerializedName("Amount")
    val Amount: Int,
    @SerializedName("Bill")
    val bill: FullBill,
    @SerializedName("BillID")
    val BillID: String,
    @SerializedName("CurrentDate")
    val CurrentDate: String,
    @SerializedName("FullName")
    val FullName: String,
    @SerializedName("Inquiry")
    val inquiry: Inquiry?,
    @SerializedName("PaymentDate")
    val PaymentDate: String,
    @SerializedName("PaymentID")
    val PaymentID: String,
    @SerializedName("PreviousDate")
    val PreviousDate: String,
    @SerializedName("USSDCode")
    val USSDCode: String,
    @SerializedName("ValidForPayment")
    val ValidForPayment: Boolean
) {
    /**
     * Prints every field under the label Output rather than the class name. The nested bill and
     * inquiry appear through their own toString, and a missing inquiry prints as null.
     */
    override fun toString(): String =
        "Output(Address=$Address, Amount=$Amount, Bill=$bill, BillID=$BillID, CurrentDate=$CurrentDate, FullName=$FullName, Inquiry=$inquiry, PaymentDate=$PaymentDate, PaymentID=$PaymentID, PreviousDate=$PreviousDate, USSDCode=$USSDCode, ValidForPayment=$ValidForPayment)"
}
