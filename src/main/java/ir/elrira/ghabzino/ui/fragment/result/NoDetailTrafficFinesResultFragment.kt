/*
 * Shows a traffic-fine inquiry by plate number that has no per-fine detail. The caller sets
 * `output`, `source` and the warning fields before onCreate. The basket button works only when the
 * total bill's status is "ValidForPayment"; otherwise the status name is shown. Back presses after
 * a fresh inquiry, and adding to the basket from history with a warning, first ask for
 * confirmation. Adding puts one BillToPay in the payment queue and then opens the basket.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import databinding.FragmentTrafficFinesNoDetailResultBinding
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.ui.adapter.KeyValueAdapter
import ir.elrira.ghabzino.ui.base.legacy.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.YesNoBottomSheet
import ir.elrira.ghabzino.ui.fragment.basket.BillBasketFragment
import ir.elrira.whygoogle.helper.formatCurrency
import ir.elrira.whygoogle.helper.setupVertical
import ir.elrira.whygoogle.helper.show
import ir.elrira.whygoogle.helper.hasValue as isNotNullOrEmpty
import ir.elrira.ghabzino.model.api.TrafficFinesInquiryByPlateNumberNoDetailOutput
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.BillToPay

class NoDetailTrafficFinesResultFragment : BaseResultFragment<FragmentTrafficFinesNoDetailResultBinding>() {

    override val product: String = "TRAFFIC_FINES_BY_PLATE_NO_DETAIL"
    override val binder: (LayoutInflater) -> FragmentTrafficFinesNoDetailResultBinding
        get() = FragmentTrafficFinesNoDetailResultBinding::inflate

    var output: TrafficFinesInquiryByPlateNumberNoDetailOutput? = null
    /**
     * Only "inquiry" and "history" change behaviour; any other value, null included, skips both
     * confirmations.
     */
    var source: String? = null
    var paymentWarning: Boolean? = false
    var paymentWarningDescription: String? = null

    override val inquiryHistory: InquiryHistory?
        get() {
            return output?.inquiry
        }

    override fun onCreate() {
        super.onCreate()

        accessViews {
            output?.let { output ->
                buttonAddToBasket.isEnabled =
                    output.totalBill.paymentStatus == "ValidForPayment"
                // The status row appears only in the case where the button was just disabled.
                if (output.totalBill.paymentStatus != "ValidForPayment") {
                    with(insiderBinding) {
                        statusRl.show()
                        statusTitle.text = output.totalBill.paymentStatusShowName
                    }
                }
            }
        }

        setupAdapter()
    }

    private fun setupAdapter() {
        accessViews {
            with(insiderBinding) {
                billDetailRcl.setupVertical()
                // With no output or no total bill, the list is left without an adapter.
                output?.let { output ->
                    output.totalBill?.let { bill ->
                        billDetailRcl.adapter = KeyValueAdapter(
                            listOf(
                                KeyValue("مبلغ", bill.amount.formatCurrency()),
                                KeyValue("کد شکایت", bill.complaintCode),
                                KeyValue("وضعیت شکایت", bill.complaintStatus)
                            ), true
                        )
                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        if (source == "inquiry") {
            // Back is consumed at once. The real back step runs only if the user confirms in the
            // sheet, after the cached back rules have loaded.
            cache.rahvarBasicInfo.getApiResult {
                YesNoBottomSheet(
                    mainActivity(),
                    it.backRules,
                    { super.onBackPressed() }
                ).show()
            }
            return true
        } else {
            return super.onBackPressed()
        }
    }

    override fun onAddBillToBasketClicked() {
        // All three conditions must hold for the warning to appear. The `!!` relies on the
        // description check that precedes it.
        if (source == "history" && paymentWarning == true && paymentWarningDescription.isNotNullOrEmpty()) {
            YesNoBottomSheet(mainActivity(), paymentWarningDescription!!, {
                addBillToBasket()
            }).show()
        } else {
            addBillToBasket()
        }
    }

    private fun addBillToBasket() {
        // Without billToPay nothing is added. The amount falls back to 0 when totalBill is
        // missing. Navigation waits for the queue's callback.
        output?.billToPay?.let { bill ->
            mainActivity().paymentQueue?.addBill(
                BillToPay(bill.BillID, bill.PaymentID, output?.totalBill?.amount ?: 0L),
                output?.inquiry?.ID
            ) {
                navigate(BillBasketFragment())
            }
        }
    }
}
