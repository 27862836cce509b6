/*
 * Inquires about a paper bill from a bill id and a payment id. The inquiry button is enabled only
 * once both fields hold at least six characters. Two flags carry each field's state between the
 * text-change callbacks, because each callback sees only its own field. The pair is checked
 * through `callValidateBill`. The inputs map built from both ids is reused in the fail event, the
 * success event and the result fragment.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.bills

import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.result.PaperBillResultFragment
import ir.elrira.networking.callValidateBill
import unnamed.BillPaymentInput5
import unnamed.BillPaymentRecord
import unnamed.BillProductCatalog
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.MenuEvent
import unnamed.ProductModel
import unnamed.reportStartFailDefaults
import unnamed.reportStartSuccessDefaults

class PaperBillInquiryFragment : BaseInputFragment() {
    override val product: ProductModel
        get() = BillProductCatalog.getProduct("OTHER_BILLS", mainActivity)

    override val cartIconVisibility = true

    /**
     * This screen opts out of inquiry history setup in the base class.
     */
    override val shouldInitInquiryHistory = false

    /**
     * Both flags start false, so the button stays disabled until each field has reported text at
     * least once.
     */
    private var isBillIDFilled = false
    private var isPaymentIDFilled = false

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(InputType.Bill) { text ->
                isBillIDFilled = text.length >= 6
                // For example, an 8-character bill id with a 5-character payment id keeps the
                // button disabled until the payment id reaches 6 characters.
                handleInquiryBtnEnable(isBillIDFilled && isPaymentIDFilled)
            },
            InputTextChanges(InputType.EditText) { text ->
                isPaymentIDFilled = text.length >= 6
                handleInquiryBtnEnable(isBillIDFilled && isPaymentIDFilled)
            },
        )

    override fun onInquiryButtonClicked(values: List<String>) {
        val billId = values.firstOrNull() ?: ""
        // The payment id is read from the second input position.
        val paymentId = values[1] ?: ""
        val inputValues = mapOf(
            Pair("BillID", billId),
            Pair("PaymentID", paymentId),
        )
        ghabzinoApiServer2.callValidateBill(BillPaymentInput5(BillID = billId, PaymentID = paymentId)) {
            onSuccess = { onPaperBillResult(inputValues, it) }
            onFailure = { onPaperBillFailure(inputValues, it) }
        }
    }

    /**
     * Failure is reported with both ids, plus the inquiry id from `inquiryHistoryItem` when one is
     * present.
     */
    private fun PaperBillInquiryFragment.onPaperBillFailure(
        inputValues: Map<String, String>,
        it: MenuEvent,
    ) {
        reportStartFailDefaults(
            eventNameAbbreviation = product.eventNameAbbreviation,
            failureMessage = it.failureMessage,
            errorCode = it.failureCode,
            inputValues = inputValues,
            inquiryId = inquiryHistoryItem?.ID,
        )
    }

    private fun PaperBillInquiryFragment.onPaperBillResult(
        inputValues: Map<String, String>,
        it: BillPaymentRecord?,
    ) {
        // A null record ends here silently: no event is reported and no screen opens.
        it ?: return

        val amount = it.amount
        // The record's single bill type is wrapped into a one-element array for the event's
        // `billProject` field.
        val billProjects = listOf(it.billType).toTypedArray()

        reportStartSuccessDefaults(
            eventNameAbbreviation = product.eventNameAbbreviation,
            paymentStatus = it.paymentStatus,
            billTotalAmount = amount,
            billProject = billProjects,
            inputValues = inputValues,
            inquiryId = inquiryHistoryItem?.ID,
        )

        // The result fragment receives the validated record, the product event name and the two-id
        // map.
        val resultFragment = PaperBillResultFragment()
        resultFragment.outputResult = it
        resultFragment.productEventName = product.eventName
        resultFragment.inputValuesMap = inputValues
        start(resultFragment, null)
    }

}
