/*
 * Gson-mapped traffic fine bill that also exposes its settlement fields through the Settlement
 * interface. isValidForPayment reads payment validity from the PaymentStatus string rather than
 * from the ValidForPayment flag, and paymentStatusText builds on it. asFullBill turns the fine
 * into a FullBill. It fills fields the fine lacks with empty strings or false and passes the
 * settlement fields by name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TrafficFinesBill(
    @SerializedName("Amount")
    val amount: Long,
    @SerializedName("BillID")
    val billID: String,
    @SerializedName("BillType")
    val billType: String?,
    @SerializedName("ComplaintCode")
    val complaintCode: String,
    @SerializedName("ComplaintStatus")
    val complaintStatus: String,
    @SerializedName("PaymentID")
    val paymentID: String,
    @SerializedName("PaymentStatus")
    val paymentStatus: String,
    @SerializedName("PaymentStatusShowName")
    val paymentStatusShowName: String,
    @SerializedName("USSDCode")
    val ussdCode: String,
    @SerializedName("ValidForPayment")
    val validForPayment: Boolean,
    @SerializedName("Settled")
    @get:JvmName("settled") val settled: Boolean,
    @SerializedName("SettlementStatus")
    @get:JvmName("settlementStatus") val settlementStatus: String,
    @SerializedName("SettlementStatusShowName")
    @get:JvmName("settlementStatusShowName") val settlementStatusShowName: String,
    @SerializedName("ValidForSettlement")
    @get:JvmName("validForSettlement") val validForSettlement: Boolean
) : Settlement {
    // Settlement is a Java interface, so its getters are implemented by name.
    override fun getSettled() = settled
    override fun getSettlementStatus() = settlementStatus
    override fun getSettlementStatusShowName() = settlementStatusShowName
    override fun getValidForSettlement() = validForSettlement


    /**
     * Mutable and null by default. asFullBill uses it only when BillType is null.
     */
    @SerializedName("customBillType")
    var customBillType:String?=null

    /**
     * Null when the bill is payable, otherwise the display name of its status. For example,
     * PaymentStatus "ValidForPayment" gives null, and any other status gives
     * paymentStatusShowName.
     */
    val paymentStatusText get() = if (isValidForPayment) null else paymentStatusShowName

    // The parameter between the last "" and settled keeps FullBill's default value.
    val asFullBill get() = FullBill(
        "",
        this.amount,
        this.billID,
        this.billType ?: customBillType,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        this.paymentID,
        this.paymentStatus,
        this.paymentStatusShowName,
        "",
        "",
        this.ussdCode,
        this.validForPayment,
        false,
        false,
        "",
        settled = this.settled,
        settlementStatus = this.settlementStatus,
        settlementStatusShowName = this.settlementStatusShowName,
        validForSettlement = this.validForSettlement
    )

    /**
     * Compares the status string exactly, so it can differ from the validForPayment flag, and a
     * difference in letter case gives false.
     */
    val isValidForPayment get()=this.paymentStatus == "ValidForPayment"


    /**
     * Prints under a longer inquiry-style label rather than the class name, listing every
     * constructor property but not customBillType.
     */
    override fun toString(): String {
        return "TrafficFinesInquiryByPlateNumberNoDetailTotalBill(" +
                "Amount=$amount, " +
                "BillID=$billID, " +
                "BillType=$billType, " +
                "ComplaintCode=$complaintCode, " +
                "ComplaintStatus=$complaintStatus, " +
                "PaymentID=$paymentID, " +
                "PaymentStatus=$paymentStatus, " +
                "PaymentStatusShowName=$paymentStatusShowName, " +
                "USSDCode=$ussdCode, " +
                "ValidForPayment=$validForPayment, " +
                "Settled=$settled, " +
                "SettlementStatus=$settlementStatus, " +
                "SettlementStatusShowName=${settlementStatusShowName}, " +
                "ValidForSettlement=$validForSettlement" +
                ")"
    }
}
