/*
 * Runs a gas bill inquiry in one of two modes: by bill ID or by participate code. The current mode
 * is kept as the text of tvInputType. Radio taps and history-row taps both change the mode through
 * setInquiryType, which stores it, selects the matching radio item, retitles the first input and
 * updates the hint message. The inquiry button reads the stored mode to choose an endpoint. Each
 * mode uses its own input-map key, its own billProject tag and its own output type, but both open
 * the same result screen.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.bills

import ir.elrira.ghabzino.ui.base.BaseBillsInputFragment
import ir.elrira.ghabzino.ui.fragment.result.GasBillResultFragment
import ir.elrira.networking.callGasBillInquiry
import ir.elrira.networking.callGasBillInquiryByBillID
import unnamed.BillInputBinding
import unnamed.BillInquiryOutput
import unnamed.BillInquiryOutput6
import unnamed.DefaultRequestHolder
import unnamed.GasBillInput
import unnamed.GasParticipateInput
import unnamed.Inquiry
import unnamed.MenuEvent
import unnamed.ProductModel
import unnamed.SingleSelectionItem
import unnamed.getProduct
import unnamed.getTextValue
import unnamed.reportInquiryFailEvent
import unnamed.reportStartSuccessDefaults
import unnamed.resetInput
import unnamed.selectOperator
import unnamed.setInputTitle
import unnamed.setTextValue

class GasBillInquiryFragment : BaseBillsInputFragment() {

    override val product: ProductModel
        get() = getProduct("GAS", mainActivity)

    override fun onInquiryButtonClicked(values: List<String>) {
        // An empty values list returns without sending any request or reporting any event.
        val lastValue = values.lastOrNull() ?: return
        // The inquiry type a radio tap or history row selects is kept as the text of tvInputType; before either, the product's preselected one
        val type = getTextValue(mainContentViewBinding.tvInputType).ifEmpty { product.radioSingleSelection?.items?.firstOrNull { it.isSelected }?.inquiryType }
        // Only the exact string "GasBillInquiryByBillID" selects the bill-ID path. Any other
        // value, including null when nothing is preselected, falls through to the participate-code
        // path.
        if (type == "GasBillInquiryByBillID") {
            gasBillInquiryByBillId(lastValue)
        } else {
            gasBillInquiryByParticipateCode(lastValue)
        }
    }

    /**
     * Sends value as a bill ID. The success event and the fail event both carry the
     * "GasBillInquiryByID" project tag and a map keyed "BillID".
     */
    private fun gasBillInquiryByBillId(value: String) {
        val inputMap = mapOf("BillID" to value)

        ghabzinoApiServer1.callGasBillInquiryByBillID(GasBillInput(value)) {
            onSuccess = { data: BillInquiryOutput? ->
                val successInquiry = data
                reportStartSuccessDefaults(product.eventNameAbbreviation, paymentStatus = successInquiry?.bill?.paymentStatus, billTotalAmount = successInquiry?.bill?.amount,
                    billProject = arrayOf("GasBillInquiryByID"),
                    inputValues = inputMap,
                    inquiryId = successInquiry?.inquiry?.ID
                )
                start(GasBillResultFragment().apply {
                    billResultOutput = successInquiry
                    productEventName = product.eventName
                    inputValuesMap = inputMap
                })
            }

            onFailure = { errorResult: MenuEvent ->
                reportInquiryFailEvent(product.eventNameAbbreviation,
                    errorResult = errorResult.failureMessage,
                    errorCode = errorResult.failureCode,
                    inputMap, arrayOf("GasBillInquiryByID"),
                    inquiryApiId = inquiryHistoryItem?.ID
                )
            }
        }
    }

    /**
     * Sends value as a participate code. The events are tagged "GasBillInquiryByParticipateCode"
     * and keyed "ParticipateID". The BillInquiryOutput6 response goes into the same
     * billResultOutput property that the bill-ID path uses.
     */
    private fun gasBillInquiryByParticipateCode(value: String) {
        val inputMap = mapOf("ParticipateID" to value)

        ghabzinoApiServer1.callGasBillInquiry(GasParticipateInput(value)) {
            onSuccess = { data : BillInquiryOutput6? ->
                val successInquiry = data
                reportStartSuccessDefaults(product.eventNameAbbreviation, paymentStatus = successInquiry?.bill?.paymentStatus, billTotalAmount = successInquiry?.bill?.amount,
                    billProject = arrayOf("GasBillInquiryByParticipateCode"),
                    inputValues = inputMap,
                    inquiryId = successInquiry?.inquiry?.ID
                )
                start(GasBillResultFragment().apply {
                    billResultOutput = successInquiry
                    productEventName = product.eventName
                    inputValuesMap = inputMap
                })
            }

            onFailure = { errorResult: MenuEvent ->
                reportInquiryFailEvent(product.eventNameAbbreviation,
                    errorResult = errorResult.failureMessage,
                    errorCode = errorResult.failureCode,
                    inputMap, arrayOf("GasBillInquiryByParticipateCode"),
                    inquiryApiId = inquiryHistoryItem?.ID
                )
            }
        }
    }

    /**
     * Writing the type into tvInputType is what later steers onInquiryButtonClicked. This method
     * must therefore run on every mode change, or the button will keep using the previous mode.
     */
    private fun setInquiryType(inquiryType: String) {
        with(mainContentViewBinding) {
            tvInputType.setTextValue(inquiryType)
            selectOperator(radioSelection, inquiryType)
            // Any type other than the bill-ID string gets the subscription-number title.
            val title = when (inquiryType) {
                "GasBillInquiryByBillID" -> "شناسه قبض گاز"
                else -> "شماره اشتراک گاز"
            }

            // Only the view holder at adapter position 0 is updated. If that holder is not bound
            // yet, or is not a DefaultRequestHolder with a BillInputBinding, the retitle and reset
            // are skipped while tvMessage still changes.
            val binding =
                (inputsRv.findViewHolderForAdapterPosition(0) as? DefaultRequestHolder)?.binding
            (binding as? BillInputBinding)?.apply {
                setInputTitle(title)
                inputLayout.resetInput(null)
            }
            tvMessage.text = "برای استعلام، $title را وارد کنید."
        }
    }

    /**
     * The mode is applied before the base class handles the history item. The input reset inside
     * setInquiryType therefore happens first, not after the base handling.
     */
    override fun onInquiryHistoryItemClicked(inquiryHistory: Inquiry) {
        setInquiryType(inquiryHistory.type)
        super.onInquiryHistoryItemClicked(inquiryHistory)
    }

    /**
     * In this path the base class runs first. Then the mode is applied, and the value of the
     * product's last input is cleared so text entered for the previous mode is not reused.
     */
    override fun onRadioGroupItemClicked(singleSelectionItem: SingleSelectionItem) {
        super.onRadioGroupItemClicked(singleSelectionItem)
        setInquiryType(singleSelectionItem.inquiryType)
        setValueToInput(product.inputs.last(), "")
    }
}
