package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One traffic fine bill. The four settlement fields implement Settlement, and getAsFullBill passes
 * them unchanged into FullBill.
 */
data class TrafficFinesBill(
    @SerializedName("Amount")
    val Amount: Long,
    @SerializedName("BillID")
    val BillID: String,
    @SerializedName("BillType")
    val BillType: String?,
    @SerializedName("ComplaintCode")
    val ComplaintCode: String,
    @SerializedName("ComplaintStatus")
    val ComplaintStatus: String,
    @SerializedName("PaymentID")
    val PaymentID: String,
    @SerializedName("PaymentStatus")
    val PaymentStatus: String,
    @SerializedName("PaymentStatusShowName")
    val PaymentStatusShowName: String,
    @SerializedName("USSDCode")
    val USSDCode: String,
    @SerializedName("ValidForPayment")
    val ValidForPayment: Boolean,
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
     * Mutable and null by default. getAsFullBill uses it only when BillType is null.
     */
    @SerializedName("customBillType")
    var customBillType:String?=null

    /**
     * Null for payable bills, so a status label is produced only when payment is not possible.
     */
    val paymentStatusText get() = if (isValidForPayment()) null else PaymentStatusShowName

    // The parameter between the last "" and settled keeps FullBill's default value.
    fun getAsFullBill() = FullBill(
        "",
        this.Amount,
        this.BillID,
        this.BillType ?: customBillType,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        this.PaymentID,
        this.PaymentStatus,
        this.PaymentStatusShowName,
        "",
        "",
        this.USSDCode,
        this.ValidForPayment,
        false,
        false,
        "",
        settled = this.settled,
        settlementStatus = this.settlementStatus,
        settlementStatusShowName = this.settlementStatusShowName,
        validForSettlement = this.validForSettlement
    )

    /**
     * Decided by the PaymentStatus text, separately from the ValidForPayment field.
     */
    fun isValidForPayment()=this.PaymentStatus == "ValidForPayment"


    /**
     * Uses a longer label than the class name and lists every constructor field but not
     * customBillType.
     */
    override fun toString(): String {
        return "TrafficFinesInquiryByPlateNumberNoDetailTotalBill(" +
                "Amount=$Amount, " +
                "BillID=$BillID, " +
                "BillType=$BillType, " +
                "ComplaintCode=$ComplaintCode, " +
                "ComplaintStatus=$ComplaintStatus, " +
                "PaymentID=$PaymentID, " +
                "PaymentStatus=$PaymentStatus, " +
                "PaymentStatusShowName=$PaymentStatusShowName, " +
                "USSDCode=$USSDCode, " +
                "ValidForPayment=$ValidForPayment, " +
                "Settled=$settled, " +
                "SettlementStatus=$settlementStatus, " +
                "SettlementStatusShowName=${settlementStatusShowName}, " +
                "ValidForSettlement=$validForSettlement" +
                ")"
    }
}
