/*
 * Gson-mapped payment record shared by the payment-history detail and top-up responses below. None
 * of the subclasses adds a member, so they differ only in type. The no-argument constructor leaves
 * the display strings empty and the five payment fields null, and Gson's reflective parsing keeps
 * those defaults for any key missing from the response.
 */
package unnamed

import com.google.gson.annotations.SerializedName

open class PaymentTransaction() {
    /**
     * Builds a record in code from the payment fields alone; because it first runs the empty
     * constructor, every display string stays empty.
     */
    constructor(
        Amount: Long,
        TotalFee: Long,
        TotalAmount: Long,
        TotalBillsCount: Long,
        PaymentObject: BillItem2
    ) : this() {
        this.amount = Amount
        this.totalFee = TotalFee
        this.totalAmount = TotalAmount
        this.totalBillsCount = TotalBillsCount
        this.paymentObject = PaymentObject
    }

    @SerializedName("DateTime") var dateTime = "" // DateTime
    @SerializedName("DateTimeFormat") var dateTimeFormat = "" // DateTimeFormat
    @SerializedName("Title") var title = "" // Title
    @SerializedName("Type") var type = "" // Type
    @SerializedName("TypeIcon") var typeIcon: String = "" // TypeIcon
    @SerializedName("TypeShowName") var typeShowName = ""
    @SerializedName("UniqueID") var uniqueID = "" // UniqueID
    /**
     * Nullable so a response without this key leaves it null instead of zero, letting callers tell
     * a missing amount from a real 0.
     */
    @SerializedName("Amount") var amount: Long? = null // Amount
    @SerializedName("TotalFee") var totalFee: Long? = null // TotalFee
    @SerializedName("TotalAmount") var totalAmount: Long? = null // TotalAmount
    @SerializedName("TotalBillsCount") var totalBillsCount: Long? = null // TotalBillsCount
    @SerializedName("PaymentObject") var paymentObject: BillItem2? = null // PaymentObject
}

/*
 * Responses of the payment-history detail calls whose screens read only the shared payment fields
 * (amounts, bill count, payment object).
 */
class CarAnnualTollBillPaymentHistoryDetailOutput : PaymentTransaction()
class CarAnnualTollBillPaymentHistoryDetailV2Output : PaymentTransaction()
class CarTollBillPaymentHistoryDetailOutput : PaymentTransaction()
class FreewayTollBillPaymentHistoryDetailOutput : PaymentTransaction()
class VehicleParkTollBillPaymentHistoryDetailOutput : PaymentTransaction()
class TehranMunicipalityDirectTollBillPaymentHistoryDetailOutput : PaymentTransaction()
class DepartureTaxBillHistoryDetailOutput : PaymentTransaction()
class BillSettlementHistoryDetailOutput : PaymentTransaction()
class TopUpOutput : PaymentTransaction()
/**
 * An alias rather than a subclass, so top-up purchase history details are parsed into exactly the
 * TopUpOutput class.
 */
typealias TopUpProductPurchaseHistoryDetailOutput = TopUpOutput
