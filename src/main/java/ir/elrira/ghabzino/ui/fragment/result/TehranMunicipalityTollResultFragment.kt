/*
 * Shows a property toll inquiry as a card with area, floor and address, followed by a list of
 * bills the user can toggle. Each toggle recomputes the shown total from the adapter, re-runs the
 * wallet pre-check for the selected bills and updates the pay button. The adapter in billsRv holds
 * the selection state that pre-check, button state and payment all read. Paying sends the selected
 * bill ids, their summed amount and their bill types to generalOnlineBillPay.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.networking.callReportNewCustomBillWalletPaymentPreCheck
import unnamed.BaseResultBottomContentBinding
import unnamed.Bill
import unnamed.BillInquiryResult
import unnamed.BillPaymentRequest
import unnamed.BillingSummary
import unnamed.Inquiry
import unnamed.PaymentItem
import unnamed.PurchaseType
import unnamed.SummaryItem
import unnamed.TehranMunicipalityTollBinding
import unnamed.TollBillAdapter
import unnamed.bindResultCardWithDefaults
import unnamed.changeVisibility
import unnamed.formatAsAmount
import unnamed.initialize
import unnamed.setSpanText

class TehranMunicipalityTollResultFragment : BaseResultFragment<TehranMunicipalityTollBinding>() {

	override var purchaseType: PurchaseType? = PurchaseType.TehranMunicipality

	override val binder: (LayoutInflater) -> TehranMunicipalityTollBinding
		get() = TehranMunicipalityTollBinding::inflate

	/**
	 * Must be set before initInsiderView; if it is null the card and bill list are never bound.
	 */
	var tehranMunicipalityTollResult: BillInquiryResult? = null

	override val inquiryHistory: Inquiry?
		get() = tehranMunicipalityTollResult?.inquiry

	override val confirmAndContinueBtnText: String
		get() = "پرداخت"

	override val totalPaymentAmount: Long?
		get() = tehranMunicipalityTollResult?.totalAmount

	/**
	 * The debt shown equals the inquiry's total amount, so both figures always match.
	 */
	override val totalDebtAmount: Long?
		get() = totalPaymentAmount

	/**
	 * find returns the first bill with isValidForPayment true, so this is true exactly when at
	 * least one bill is payable; no bills or a null list gives false.
	 */
	override val defaultEnableConfirmAndContinueBtn: Boolean
		get() = tehranMunicipalityTollResult?.bills?.find { it.isValidForPayment }?.isValidForPayment
			?: false

	/**
	 * Gateways are initialised only when some bill is payable, which also gates the pre-check run
	 * on each toggle.
	 */
	override val shouldInitPaymentGateways: Boolean
		get() = defaultEnableConfirmAndContinueBtn

	/**
	 * After the base behaviour, this runs the fragment's own pre-check below on the currently
	 * selected bills, not a pre-check for the whole inquiry.
	 */
	override fun callWalletPreCheck(walletPreCheckOutput: (BillingSummary) -> Unit) {
		super.callWalletPreCheck(walletPreCheckOutput)
		callReportNewCustomBillWalletPaymentPreCheck { walletPreCheckOutput(it) }
	}

	override fun initInsiderView(insiderContentBinding: TehranMunicipalityTollBinding) {

		tehranMunicipalityTollResult?.let { tehranMunicipalityTollResult ->

			insiderContentBinding.resultCard.bindResultCardWithDefaults(
				mainActivity = mainActivity,
				title = tehranMunicipalityTollResult.fullName,
				noDataViewVisibility = false,
				list = listOf(
					SummaryItem("مساحت", tehranMunicipalityTollResult.area),
					SummaryItem("طبقه", tehranMunicipalityTollResult.floor),
					SummaryItem("آدرس", tehranMunicipalityTollResult.address),
				),
				isExpanded = true
			)

			insiderContentBinding.billsRv.initialize()
			insiderContentBinding.billsRv.adapter = TollBillAdapter(
				tehranMunicipalityTollResult.bills!!,
				{ _, _, position ->
					// Toggle the clicked bill, then refresh the total, the pre-check and the pay button
					(insiderContentBinding.billsRv.adapter as? TollBillAdapter)?.apply {
						// Selection is flipped on the adapter's item in place; this shared list is
						// what pre-check and payment later filter.
						items[position].let {
							it.isSelected = !it.isSelected
						}
						notifyItemChanged(position)

						// Non-Bill entries map to null and count as 0; for example, bills of
						// 120000 and 30000 produce 150000 before formatting.
						val totalAmount =
							currentItems.map { if (it is Bill) it else null }.sumOf { it?.Amount ?: 0L }.formatAsAmount

						(bottomContentViewBinding as? BaseResultBottomContentBinding)?.tvAmount?.setSpanText(totalAmount)

						// The callback ignores the pre-check result and re-runs the gateway
						// pre-check callback for the selected gateway, if one is chosen.
						if (shouldInitPaymentGateways) {
							callReportNewCustomBillWalletPaymentPreCheck {
								selectedPaymentGateway?.let { callPreCheckCallback(it) }
							}
						}

						// The button state depends only on whether currentItems is empty.
						handleButtonEnable(currentItems)
					}
				},
				0
			)

		}

	}

	/**
	 * Amount is the sum of itemAmount over selected items and quantity is their count, so both
	 * always describe the same subset as ids.
	 */
	override fun onConfirmAndContinueBtnClicked() {
		(insiderContentBinding.billsRv.adapter as? TollBillAdapter)?.let { paymentItemAdapter ->
			paymentItemAdapter.items?.let { items ->
				items.filter(PaymentItem::isSelected).let { selectedBills ->
					generalOnlineBillPay(
						gatewayId = selectedPaymentGatewayId,
						ids = selectedBills.map(PaymentItem::id),
						inquiryType = "TehranMunicipalityDirectTollBillInquiry",
						productEventNameAbbreviation = ProductEventNameAbbreviation.PTI,
						amount = selectedBills.sumOf(PaymentItem::itemAmount),
						purchaseType = PurchaseType.TehranMunicipality,
						productTitle = "عوارض ملک",
						items = (insiderContentBinding.billsRv.adapter as? TollBillAdapter)?.items?.let {
							// Every item is cast to Bill, and a null BillType becomes an empty
							// string so the array keeps one entry per selected bill.
							it.filter { (it as Bill).isSelected }.map { (it as Bill?)?.BillType ?: "" }.toTypedArray()
						},
						quantity = selectedBills.size,
						valueInWallet = tehranMunicipalityTollResult?.inquiry?.value ?: "",
						billType = "TehranMunicipalityDirectToll",
						valueShowNameInWallet = "شناسه ملک:"
					)
				}
			}

		}
	}

	private fun handleButtonEnable(items: List<PaymentItem>) {
		(bottomContentViewBinding as? BaseResultBottomContentBinding)?.btnContinue?.run {
			button.isEnabled = items.isNotEmpty()
		}
	}

	/**
	 * Builds one pre-check entry per selected bill and skips the network call entirely when
	 * nothing is selected. The gateway section is shown or hidden by selection, whether or not a
	 * call runs.
	 */
	private fun callReportNewCustomBillWalletPaymentPreCheck(walletPreCheckOutput: (BillingSummary) -> Unit) {
		(insiderContentBinding.billsRv.adapter as? TollBillAdapter)?.let { paymentItemAdapter ->
			paymentItemAdapter.items?.let { items ->
				items.filter(PaymentItem::isSelected).let { selectedBills ->
					selectedBills.map { BillPaymentRequest.PreCheckBill(it.id) }.takeUnless(
						List<BillPaymentRequest.PreCheckBill>::isEmpty
					)
						?.let {
							ghabzinoApiServer2.callReportNewCustomBillWalletPaymentPreCheck(
								BillPaymentRequest(
									Bills = it,
									ProductType = "TehranMunicipalityDirectTollBillInquiry",
									GatewayID = selectedPaymentGatewayId
								)
							) {

								// A null success output changes nothing; payment stays in its
								// previous state.
								onSuccess = { output ->
									output?.let {
										enablePayment()
										// The result is stored on the fragment before being
										// forwarded, so later payment steps see the latest
										// pre-check.
										this@TehranMunicipalityTollResultFragment.walletPreCheckOutput = it
										walletPreCheckOutput.invoke(it)
									}
								}

								// Any failure disables payment until a later pre-check succeeds.
								onFailure = { disablePayment() }

							}
						}

					(bottomContentViewBinding as? BaseResultBottomContentBinding)?.gwPaymentGateway?.root?.changeVisibility(
						selectedBills.isNotEmpty()
					)

				}

			}

		}
	}

}
