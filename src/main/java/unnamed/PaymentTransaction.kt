package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The no-arg constructor leaves every string empty and every amount and PaymentObject null.
 */
open class PaymentTransaction() {
    /**
     * Sets only the three amounts, the bill count and PaymentObject; the text fields stay empty.
     */
    constructor(
        Amount: Long,
        TotalFee: Long,
        TotalAmount: Long,
        TotalBillsCount: Long,
        PaymentObject: BillItem2
    ) : this() {
        this.Amount = Amount
        this.TotalFee = TotalFee
        this.TotalAmount = TotalAmount
        this.TotalBillsCount = TotalBillsCount
        this.PaymentObject = PaymentObject
    }

    @SerializedName("DateTime") var DateTime = "" // DateTime
    @SerializedName("DateTimeFormat") var DateTimeFormat = "" // DateTimeFormat
    @SerializedName("Title") var Title = "" // Title
    @SerializedName("Type") var Type = "" // Type
    @SerializedName("TypeIcon") var TypeIcon: String = "" // TypeIcon
    @SerializedName("TypeShowName") var TypeShowName = ""
    @SerializedName("UniqueID") var UniqueID = "" // UniqueID
    /**
     * Null here means the value was never set, which differs from zero.
     */
    @SerializedName("Amount") var Amount: Long? = null // Amount
    @SerializedName("TotalFee") var TotalFee: Long? = null // TotalFee
    @SerializedName("TotalAmount") var TotalAmount: Long? = null // TotalAmount
    @SerializedName("TotalBillsCount") var TotalBillsCount: Long? = null // TotalBillsCount
    @SerializedName("PaymentObject") var PaymentObject: BillItem2? = null // PaymentObject
}
