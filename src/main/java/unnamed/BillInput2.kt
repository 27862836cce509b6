package unnamed

data class BillInput2(
	@i55("Bill") val bill: WalletPaymentBill,
	@i55("TraceNumber") override val TraceNumber: String
) : TraceNumberHolder {
	/**
	 * Prints as "Input(...)" and the nested bill as "ReportNewWalletPaymentBill(...)".
	 */
	override fun toString(): String = "Input(Bill=$bill, TraceNumber=$TraceNumber)"

	data class WalletPaymentBill(
		@i55("BillID") val billID: String,
		@i55("PaymentID") val paymentID: String
	) {
		override fun toString(): String = "ReportNewWalletPaymentBill(BillID=$billID, PaymentID=$paymentID)"
	}
}
