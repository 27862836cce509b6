package unnamed

import com.google.gson.annotations.SerializedName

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

/** The settlement certificate the server makes for an older annual-toll payment: its link. */
data class SettlementCertificateOutput(
    @SerializedName("CertificateUrl") val certificateUrl: String?
)
