/*
 * Sends a water bill inquiry for the bill ID the user typed and turns the response into analytics
 * events and navigation. The call is configured through a builder. Its onStart handler reports a
 * success event and opens the result screen. Its onEnd handler reports a failure event with the
 * response's failure message and code. The same one-entry input map goes to both events and to the
 * result screen.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.bills

import ir.elrira.ghabzino.ui.base.BaseBillsInputFragment
import ir.elrira.ghabzino.ui.fragment.result.WaterBillResultFragment
import ir.elrira.networking.callWaterBillInquiry

import java.util.Collections

import unnamed.ProductModel
import unnamed.WaterBillInput
import unnamed.getProduct
import unnamed.reportStartFailDefaults
import unnamed.reportStartSuccessDefaults

class WaterBillInquiryFragment : BaseBillsInputFragment() {
    override val product: ProductModel
        get() = getProduct("WATER", mainActivity)

    override fun onInquiryButtonClicked(values: List<String>) {
        // Only the first input is used; with no inputs at all, the inquiry is still sent with an
        // empty bill ID.
        val billID = values.firstOrNull() ?: ""
        // Built once per click so both handlers and the result screen share identical input
        // values.
        val forEvent = Collections.singletonMap("BillID", billID)
        ghabzinoApiServer1.callWaterBillInquiry(
            WaterBillInput(billID)
        ) { apiCallBuilder ->
            apiCallBuilder.onStart = { result ->
                val inquiryHistoryId = result?.inquiry?.ID
                val paymentStatus = result?.bill?.paymentStatus
                val totalPaymentAmount = result?.bill?.amount
                reportStartSuccessDefaults(
                    product.eventNameAbbreviation,
                    paymentStatus,
                    totalPaymentAmount,
                    inputValues = forEvent,
                    inquiryId = inquiryHistoryId
                )
                val waterBillResultFragment = WaterBillResultFragment()
                waterBillResultFragment.billResultOutput = result
                waterBillResultFragment.productEventName = product.eventName
                waterBillResultFragment.inputValuesMap = forEvent
                start(waterBillResultFragment, null)
            }
            apiCallBuilder.onEnd = { result ->
                val inquiryHistoryId = inquiryHistoryItem?.ID
                reportStartFailDefaults(
                    product.eventNameAbbreviation,
                    result.failureMessage,
                    result.failureCode,
                    forEvent,
                    inquiryId = inquiryHistoryId
                )
            }
        }
    }
}
