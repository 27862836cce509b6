/*
 * Runs the fixed-line bill inquiry and offers paper bill inquiry as a second option. The input
 * watcher enables the inquiry button only for an 8-character number. A tap sends the last entered
 * value to the V2 fixed-line endpoint. A success reports an event keyed by the bill ID the server
 * returns and opens the result screen. A failure reports a fail event with no input values.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.bills

import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.result.FixedLineBillResultFragment
import ir.elrira.networking.callFixedLineBillInquiryV2
import unnamed.FixedLineNumberInput
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.MenuEvent
import unnamed.ProductModel
import unnamed.TermOutput
import unnamed.getProduct
import unnamed.reportInquiryFailEvent
import unnamed.reportStartSuccessDefaults

class FixedLineBillInquiryFragment : BaseInputFragment() {

    override val product: ProductModel
        get() = getProduct("FIXED_LINE", mainActivity)

    /**
     * The button state is recalculated on every text change. For example, 8 characters enable it,
     * while 7 or 9 disable it.
     */
    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(
                inputViewType = InputType.FixedLine,
                afterTextChangedCallback = { number -> handleInquiryBtnEnable(number.length == 8) }
            )
        )

    /**
     * Always returns true, so this screen shows the cart icon.
     */
    override val cartIconVisibility: Boolean
        get() = true

    override fun onInquiryButtonClicked(values: List<String>) {

        ghabzinoApiServer1.callFixedLineBillInquiryV2(
            FixedLineNumberInput(values.lastOrNull() ?: "")
        ) {
            // The input map is built from the response's finalTerm.billID, not from the typed
            // phone number. If finalTerm or its billID is missing, the value is "".
            onSuccess = { data: TermOutput? ->
                val successInquiry = data
                val inputMap = mapOf("BillID" to (successInquiry?.finalTerm?.billID ?: ""))
                reportStartSuccessDefaults(
                    product.eventNameAbbreviation,
                    paymentStatus = successInquiry?.finalTerm?.paymentStatus,
                    billTotalAmount = successInquiry?.finalTerm?.amount,
                    inputValues = inputMap,
                    inquiryId = successInquiry?.inquiry?.ID
                )
                start(FixedLineBillResultFragment().apply {
                    communicationBillOutput = successInquiry
                    productEventName = product.eventName
                    inputValuesMap = inputMap

                })
            }

            // The fourth positional argument is null. That is the slot where the gas fragment
            // passes its input map, so this failure event carries no input values.
            onFailure = { errorResult: MenuEvent ->
                reportInquiryFailEvent(
                    eventNameAbbreviation = product.eventNameAbbreviation,
                    errorResult = errorResult.failureMessage,
                    errorCode = errorResult.failureCode,
                    null,
                    inquiryApiId = inquiryHistoryItem?.ID
                )
            }
        }
    }

    /**
     * The base handling runs first. Then the paper bill inquiry screen opens, tagged with this
     * product's event name as its referer.
     */
    override fun onSecondOptionClicked() {
        super.onSecondOptionClicked()
        start(PaperBillInquiryFragment().apply {
            refererForChooseEvent = product.eventName
        })
    }
}
