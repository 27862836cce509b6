/*
 * Shows the total of a traffic-fines inquiry inside the base result screen and starts its payment.
 * The overridden properties all read from `result`, so the caller must set `result`,
 * `paymentWarning`, `paymentWarningDescription` and `vehicleType` before the screen uses them.
 * Confirming may first show a warning sheet for history entries, then calls "ReportNewPayment"
 * with the bill's IDs and opens the returned payment link.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import unnamed.InquiryOutput5 as TrafficFinesResult
import unnamed.bind
import unnamed.BillPaymentInput2 as BillPaymentRequest
import unnamed.PaymentLinkInfo as PaymentParameters
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import ir.elrira.ghabzino.ui.base.navigate
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.MotorTrafficFinesInquiryFragment
import vb.AyanCallStatus
import nc.FragmentResultTrafficFinesSummeryBinding
import ir.elrira.whygoogle.helper.formatAmount as format
import ir.elrira.whygoogle.helper.isNotNullOrBlank
import ir.elrira.whygoogle.helper.openUrl as open
import unnamed.SpanText as BottomSheetText
import unnamed.SummaryItem as ResultDetailItem
import vd.VehicleType
import unnamed.Inquiry as InquiryHistory

class TrafficFinesResultSummeryFragment :
    BaseNajiResultFragment<FragmentResultTrafficFinesSummeryBinding>() {
        /**
         * With a null result no summary is bound, the confirm button defaults to disabled and
         * payBill does nothing.
         */
        var result: TrafficFinesResult? = null
        /**
         * Nullable, and only the value true (with a non-blank description) shows the warning
         * sheet.
         */
        var paymentWarning: Boolean? = false
        var paymentWarningDescription: String? = null
        /**
         * Picks the inquiry screen on cancel and the event code; any value but Car, including
         * null, is reported as "MTFP".
         */
        var vehicleType: VehicleType? = null

    override val totalPaymentAmount: Long?
        get() = result?.totalBill?.amount

    /**
     * False when there is no result or no total bill.
     */
    override val defaultEnableConfirmAndContinueBtn: Boolean
        get() = result?.totalBill?.isValidForPayment ?: false

    override val inquiryHistory: InquiryHistory?
        get() = result?.inquiry

    override val binder: (LayoutInflater) -> FragmentResultTrafficFinesSummeryBinding
        get() = FragmentResultTrafficFinesSummeryBinding::inflate

    override fun initInsiderView(insiderContentBinding: FragmentResultTrafficFinesSummeryBinding) {
        // Binds the formatted amount, complaint code and status rows and payment status text, and
        // is skipped when result or totalBill is null.
        result?.totalBill?.let { totalBill ->
            insiderContentBinding.resultComponent.bind(
                format(totalBill.amount),
                false,
                ResultDetailItem("کد شکایت:", totalBill.complaintCode),
                ResultDetailItem("وضعیت شکایت:", totalBill.complaintStatus),
                totalBill.paymentStatusText
            )
        }
    }

    override fun onConfirmAndContinueBtnClicked() {
        // The warning step applies only when the screen was opened from history; every other
        // source pays at once.
        if (source == "history") {
            if (paymentWarning == true && paymentWarningDescription.isNotNullOrBlank()) {
                // The sheet cannot be dismissed, so the user must choose: continue pays, new
                // inquiry opens the car or motor inquiry screen, and for any other vehicleType it
                // opens nothing.
                InfoBottomSheet(
                    context = mainActivity,
                    title = "توجه",
                    confirmButtonText = "ادامه",
                    body = BottomSheetText(paymentWarningDescription ?: ""),
                    cancelButtonText = "استعلام جدید",
                    confirmClickListenerNajiResult = {
                        payBill()
                    },
                    cancelClickListenerNajiResult = {
                        if (vehicleType == VehicleType.Car)
                            navigate(CarTrafficFinesInquiryFragment())
                        else if (vehicleType == VehicleType.Motor)
                            navigate(MotorTrafficFinesInquiryFragment())
                    },
                    cancelable = false,
                    confirmButtonColor = R.color.color_primary
                ).show()
            } else
                payBill()
        } else payBill()
    }

    private fun payBill() {
        // Sends one request holding the total bill's billID and paymentID, and sends nothing when
        // result is null.
        result?.let { result ->
            ghabzinoApiServer2.ayanCall<PaymentParameters>(
                AyanCallStatus<PaymentParameters> {
                    success {
                        val paymentParameters = it.response?.parameters
                        // The event carries at most the first 20 characters of the link as ipg (a
                        // 12-character link is kept whole) and the payment key as tracking code.
                        reportGoBankEvent(
                            if (vehicleType == VehicleType.Car) "CTFP" else "MTFP",
                            amount = result.totalBill.amount,
                            ipg = paymentParameters?.paymentLink?.take(20),
                            trackingCode = paymentParameters?.paymentKey
                        )
                        // Only the success callback is handled, and the link opens only if the
                        // response carries one.
                        paymentParameters?.paymentLink?.open(mainActivity)
                    }
                },
                "ReportNewPayment",
                listOf(
                    BillPaymentRequest(
                        billID = result.totalBill.billID,
                        paymentID = result.totalBill.paymentID
                    )
                )
            )
        }
    }

    override val cartIconVisibility: Boolean get() {
        return true
    }
}
