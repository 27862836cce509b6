/*
 * Takes a mobile number and sends it to one of three operator-specific bill inquiry calls, chosen
 * by matching `selectedInquiryType` against three fixed strings. Each call's success callback
 * passes its typed result to `startMobileBillResultFragment`, along with a matching result
 * fragment and event label. Each failure callback passes the same label to `reportFailure`. On
 * success, the bill id, amount and payment status come from the final term, or else from the mid
 * term. They are reported as a success event and then handed to the result fragment before it is
 * started. The second option switches to the paper bill inquiry screen.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.bills

import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.base.BaseMobileInputFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillMCIResultFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillMTNResultFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillResultFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillRightelResultFragment
import ir.elrira.networking.callMCIMobileBillInquiryV2
import ir.elrira.networking.callMtnMobileBillInquiry
import ir.elrira.networking.callRightelMobileBillInquiry
import unnamed.BillProductCatalog
import unnamed.InquiryTermsOutput
import unnamed.MenuEvent
import unnamed.MtnBillInquiryRequest
import unnamed.ProductModel
import unnamed.ResultBase
import unnamed.MobileNumberTypeRequest as RightelMobileNumberRequest
import unnamed.MobileNumberTypeInput as TelecommunicationMobileNumberRequest
import unnamed.TermInquiryOutput
import unnamed.TermResultOutput
import unnamed.reportStartFailDefaults
import unnamed.reportStartSuccessDefaults

class MobileBillInquiryFragment : BaseMobileInputFragment() {

    /**
     * The getter looks the product up in the catalog again on every access; the value is not
     * cached.
     */
    override val product: ProductModel
        get() = BillProductCatalog.getProduct("MOBILE", mainActivity)

    override val cartIconVisibility = true

    /**
     * The base handler runs first, then the paper bill screen opens with this product's event name
     * as its referrer.
     */
    override fun onSecondOptionClicked() {
        super.onSecondOptionClicked()
        val fragment: BaseInputFragment = PaperBillInquiryFragment()
        fragment.refererForChooseEvent = product.eventName
        start(fragment, null)
    }

    override fun onInquiryButtonClicked(values: List<String>) {
        // An empty input list gives an empty number, and that empty number is still sent to the
        // chosen endpoint.
        val mobileNumber = values.firstOrNull() ?: ""
        // If `selectedInquiryType` matches none of the three strings, no request is sent and
        // nothing visible happens.
        when (selectedInquiryType) {
            "MtnMobileBillInquiry" -> {

                // This request always carries the fixed `Target` value "Debt" alongside the
                // number.
                ghabzinoApiServer1.callMtnMobileBillInquiry(
                    MtnBillInquiryRequest(
                        MobileNumber = mobileNumber,
                        Target = "Debt"
                    )
                ) {
                    onSuccess = { onMtnResult(it) }
                    onFailure = { onMtnFailure(it) }
                }
            }
            "MCIMobileBillInquiry" -> {

                // The second constructor argument is passed as null here and in the third branch.
                ghabzinoApiServer1.callMCIMobileBillInquiryV2(
                    TelecommunicationMobileNumberRequest(mobileNumber, null)
                ) {
                    onSuccess = { onMciResult(it) }
                    onFailure = { onMciFailure(it) }
                }
            }
            "RightelMobileBillInquiry" -> {

                ghabzinoApiServer1.callRightelMobileBillInquiry(
                    RightelMobileNumberRequest(mobileNumber, null)
                ) {
                    onSuccess = { onRightelResult(it) }
                    onFailure = { onRightelFailure(it) }
                }
            }
        }
    }

    /**
     * The three failure handlers differ only in their label, which becomes the single entry of the
     * fail event's `products` array.
     */
    private fun MobileBillInquiryFragment.onRightelFailure(it: MenuEvent) {
        reportFailure("RIGHTEL_MBI", it.failureMessage, it.failureCode)
    }

    /**
     * All three result types are accepted as `ResultBase` by `startMobileBillResultFragment`, so
     * one routine serves every operator.
     */
    private fun MobileBillInquiryFragment.onRightelResult(it: InquiryTermsOutput?) {
        startMobileBillResultFragment(MobileBillRightelResultFragment(), it, "RIGHTEL_MBI")
    }

    private fun MobileBillInquiryFragment.onMciFailure(it: MenuEvent) {
        reportFailure("MCI_MBI", it.failureMessage, it.failureCode)
    }

    private fun MobileBillInquiryFragment.onMciResult(it: TermResultOutput?) {
        startMobileBillResultFragment(MobileBillMCIResultFragment(), it, "MCI_MBI")
    }

    private fun MobileBillInquiryFragment.onMtnFailure(it: MenuEvent) {
        reportFailure("MTN_MBI", it.failureMessage, it.failureCode)
    }

    private fun MobileBillInquiryFragment.onMtnResult(it: TermInquiryOutput?) {
        startMobileBillResultFragment(MobileBillMTNResultFragment(), it, "MTN_MBI")
    }

    /**
     * Fail events carry no input values, and their inquiry id comes from `inquiryHistoryItem`,
     * which is null when there is no history item.
     */
    private fun reportFailure(
        productNameForEvent: String,
        failureMessage: String?,
        errorCode: String,
    ) {
        reportStartFailDefaults(
            eventNameAbbreviation = product.eventNameAbbreviation,
            failureMessage = failureMessage,
            errorCode = errorCode,
            inputValues = null,
            products = arrayOf(productNameForEvent),
            inquiryId = inquiryHistoryItem?.ID,
        )
    }

    private fun startMobileBillResultFragment(
        resultFragment: MobileBillResultFragment,
        result: ResultBase?,
        productNameForEvent: String,
    ) {
        // A null result ends here silently: no event is reported and no screen opens.
        result ?: return
        // The amount is taken from the final term when there is one, otherwise from the mid term.
        val amount = (result.finalTerm ?: result.midTerm)?.amount
        // Each field falls back on its own. If `finalTerm` exists with a null `billID` and
        // `midTerm` has one, `billId` comes from `midTerm` while `amount` still comes from
        // `finalTerm`. If a `finalTerm` exists, its null amount stays null even when `midTerm` has
        // an amount.
        val billId = result.finalTerm?.billID ?: result.midTerm?.billID ?: ""
        val paymentStatus = result.finalTerm?.paymentStatus ?: result.midTerm?.paymentStatus

        val inputValues = mapOf(
            Pair("BillID", billId)
        )
        // On success the inquiry id comes from `result.inquiry`, unlike the failure path, which
        // uses `inquiryHistoryItem`.
        reportStartSuccessDefaults(
            eventNameAbbreviation = product.eventNameAbbreviation,
            paymentStatus = paymentStatus,
            billTotalAmount = amount,
            billProject = arrayOf(productNameForEvent),
            inputValues = inputValues,
            inquiryId = result.inquiry.ID,
        )

        // The result fragment gets the whole result, the product event name and the same BillID
        // map that was just reported.
        resultFragment.communicationBillOutput = result
        resultFragment.productEventName = product.eventName
        resultFragment.inputValuesMap = inputValues
        start(resultFragment, null)
    }
}
