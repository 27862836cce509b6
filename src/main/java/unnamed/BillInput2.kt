/*
 * Gson model that pairs a nested bill with a trace number, which it exposes through
 * TraceNumberHolder.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillInput2(
	@SerializedName("Bill") val bill: WalletPaymentBill,
	@SerializedName("TraceNumber") override val TraceNumber: String
) : TraceNumberHolder {
	override fun toString(): String = "Input(Bill=$bill, TraceNumber=$TraceNumber)"

	data class WalletPaymentBill(
		@SerializedName("BillID") val billID: String,
		@SerializedName("PaymentID") val paymentID: String
	) {
		/**
		 * The printed name differs from the class name, so logs show ReportNewWalletPaymentBill.
		 */
		override fun toString(): String = "ReportNewWalletPaymentBill(BillID=$billID, PaymentID=$paymentID)"
	}
}
