/*
 * Runs the electricity bill inquiry for this screen. When the inquiry button is tapped, the last
 * entered value is used as the bill ID and sent through ghabzinoApiServer1. A success reports a
 * success event and then opens the result summary screen with the output, the product's event name
 * and the same input map. A failure only reports a fail event and does not navigate.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.bills

import ir.elrira.ghabzino.ui.base.BaseBillsInputFragment
import ir.elrira.ghabzino.ui.fragment.result.ElectricityBillResultSummaryFragment
import ir.elrira.networking.callElectricityBillInquiry
import unnamed.BillInquiryOutput
import unnamed.ElectricityBillInput
import unnamed.MenuEvent
import unnamed.ProductModel
import unnamed.getProduct
import unnamed.reportStartSuccessDefaults

class ElectricityBillInquiryFragment : BaseBillsInputFragment() {

    override val product: ProductModel
        get() = getProduct("ELECTRICITY", mainActivity)

    override fun onInquiryButtonClicked(values: List<String>) {
        // If values is empty, the bill ID becomes "". The request uses the same fallback, so the
        // reported map always matches what was sent.
        val inputMap = mapOf("BillID" to (values.lastOrNull() ?: ""))

        ghabzinoApiServer1.callElectricityBillInquiry(
            ElectricityBillInput(values.lastOrNull() ?: "")
        ) {
            // The success event is reported before the result screen starts. Output fields are
            // read null-safely, so a null data still reports the event and opens the screen with a
            // null output.
            onSuccess = { data: BillInquiryOutput? ->
                val successInquiry = data
                reportStartSuccessDefaults(
                    product.eventNameAbbreviation,
                    paymentStatus = successInquiry?.bill?.paymentStatus,
                    billTotalAmount = successInquiry?.bill?.amount,
                    inputValues = inputMap,
                    inquiryId = successInquiry?.inquiry?.ID
                )
                start(ElectricityBillResultSummaryFragment().apply {
                    billResultOutput = successInquiry
                    productEventName = product.eventName
                    inputValuesMap = inputMap
                })
            }
            // There is no response to take an inquiry ID from, so the ID comes from
            // inquiryHistoryItem. That ID is null unless a history item is set.
            onFailure = { errorResult: MenuEvent ->
                reportStartFailEvent(
                    product.eventNameAbbreviation,
                    inputValuesMap = inputMap,
                    message = errorResult.failureMessage,
                    errorCode = errorResult.failureCode,
                    inquiryId = inquiryHistoryItem?.ID
                )
            }
        }
    }
}
