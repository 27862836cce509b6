/*
 * Shows a plate number history result: its status, a trace number that copies to the clipboard on
 * tap, and a list of past records. Everything comes from output, which must be set before
 * initInsiderView runs; a null output leaves the inflated view unfilled.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import android.widget.Toast
import ir.elrira.ghabzino.ui.base.BaseNajiResultFragment
import unnamed.Inquiry
import unnamed.PlateHistoryBinding
import unnamed.PlateInquiryResponse
import unnamed.ResultRowAdapter
import ir.elrira.whygoogle.helper.copyToClipboard
import unnamed.initLayoutManager

class NajaPlateNumberHistoryResultFragment :
    BaseNajiResultFragment<PlateHistoryBinding>() {
    var output: PlateInquiryResponse? = null

    override fun onConfirmAndContinueBtnClicked() {}

    override fun initInsiderView(insiderContentBinding: PlateHistoryBinding) {
        output?.let { plateNumberHistoryResult ->
            insiderContentBinding.apply {
                plateStatusTv.text = plateNumberHistoryResult.plateStatus
                traceNumberTv.apply {
                    this.text = plateNumberHistoryResult.traceNumber
                    // A tap copies the trace number and confirms with a short toast; context here
                    // is the TextView's own, since it is the innermost receiver.
                    this.setOnClickListener {
                        plateNumberHistoryResult.traceNumber.copyToClipboard(
                            mainActivity
                        )
                        Toast.makeText(
                            context,
                            "کد پیگیری کپی شد",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                plateHistoryRv.apply {
                    initLayoutManager()
                    // plateHistory must be non-null whenever output is set, because the !! throws
                    // on null.
                    adapter = ResultRowAdapter(plateNumberHistoryResult.plateHistory!!, 4)
                }
            }
        }
    }

    override val binder: (LayoutInflater) -> PlateHistoryBinding
        get() = PlateHistoryBinding::inflate

    override val inquiryHistory: Inquiry? get() = output?.inquiry

    override val paymentDetailsVisibility: Boolean get() = false

    override val totalPaymentAmount: Long? get() = null
}
