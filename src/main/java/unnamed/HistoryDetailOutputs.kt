package unnamed

import com.google.gson.annotations.SerializedName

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
typealias TopUpProductPurchaseHistoryDetailOutput = TopUpOutput

/** The bill-image detail: the image link and its inquiry under "Result". */
typealias GetEndUserBillImageInquiryHistoryDetailOutput = ResultOutput

/** The card-to-card detail: the transfer under "PaymentObject". */
data class CardTransferHistoryDetailOutput(
    @SerializedName("Amount") val amount: Long,
    @SerializedName("PaymentObject") val paymentObject: TransferResultWrapper
)

/** The vehicle-tax payment detail: the paid tax bill and its inquiry under "PaymentObject". */
data class PaymentTotalsOutput(
    @SerializedName("PaymentObject") val paymentObject: VehicleTaxPaymentObject
)
typealias VehicleTaxBillPaymentHistoryDetailOutput = PaymentTotalsOutput

data class VehicleTaxPaymentObject(
    @SerializedName("Bill") val bill: Bill?,
    @SerializedName("Inquiry") val inquiry: Inquiry,
    @SerializedName("BillTypeShowName") val billTypeShowName: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("Note") val note: String?,
    @SerializedName("ReceiptUrl") val receiptUrl: String?
)
