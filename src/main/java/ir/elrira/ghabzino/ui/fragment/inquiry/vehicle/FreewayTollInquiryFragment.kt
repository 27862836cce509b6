/*
 * Base class for the summary and detailed freeway toll screens that performs the detailed toll
 * inquiry. The overridden callProductInquiry serializes the plate, sends it, reports a finalized
 * success event and opens the detailed result screen with the response and the plate sections. On
 * failure it calls only the caller's callback, because the common failure handling is turned off.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import ir.elrira.ghabzino.ui.fragment.result.FreewayTollDetailedResultFragment
import ir.elrira.networking.callFreewayTollBillInquiryDetailed
import unnamed.BillProductCatalog
import unnamed.CarPlateNumber
import unnamed.PlateMobileNationalIdInput2 as FreewayTollBillInquiryDetailedInput
import unnamed.MenuEvent
import unnamed.ProductModel

abstract class FreewayTollInquiryFragment : BaseNajiInputFragment() {

    override var customInquiryType: String? = "FreewayTollBillInquiryDetailed"

    override val productForNajiCommonLogic: ProductModel
        get() = BillProductCatalog.getProduct("FREEWAY_TOLL_DETAILED", mainActivity)

    override fun callProductInquiry(input: CarPlateNumber?, fee: Long, failureCB: (MenuEvent) -> Unit) {
        // A null plate is sent as an empty string.
        ghabzinoApiServer1.callFreewayTollBillInquiryDetailed(
            FreewayTollBillInquiryDetailedInput(input?.toFullServerModel()?.toStringModel() ?: "")
        ) {
            // Turned off so that the failureCB registered below is the only failure handling for
            // this call.
            useCommonFailureCallback = false
            success { productInquiry ->
                productInquiry?.let { result ->
                    reportFinalizedSuccessEvent(
                        productForNajiCommonLogic.eventNameAbbreviation,
                        result.totalAmount,
                        null,
                        result.groupByBills
                            ?.flatMap { it.bills }
                            ?.map { it.UniqueID }
                            ?.size,
                        null,
                        result.inquiry?.ID
                    )
                    // Navigation happens only for a non-null result, so a null success payload
                    // reports nothing and stays on this screen.
                    start(
                        FreewayTollDetailedResultFragment().apply {
                            freewayTollResult = result
                            productEventName =
                                this@FreewayTollInquiryFragment.productForNajiCommonLogic.eventName
                            inputValuesMap = input?.carPlateSectionsAsMap
                        },
                        null
                    )
                }
            }
            onFailure(failureCB)
        }
    }
}
