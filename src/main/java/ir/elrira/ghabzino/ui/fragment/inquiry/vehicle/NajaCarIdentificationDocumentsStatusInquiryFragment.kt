/*
 * Base screen for the Naja car identification documents status inquiry. Continuation checks the
 * end user's Naji service credential for the plate and reports a start success or start failure
 * event. callProductInquiry sends the plate's full server model as a JSON string. A non-null
 * result reports the finalized success event and opens the result screen.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaCarIdentificationDocumentsStatusResultFragment
import ir.elrira.networking.callNajiServiceCarIdentificationDocumentsStatusInquiry
import unnamed.ApiFailure
import unnamed.MenuEvent
import unnamed.PlateInquiryInput
import unnamed.PlateNumber
import unnamed.JsonConverter

abstract class NajaCarIdentificationDocumentsStatusInquiryFragment : BaseNajiInputFragment() {

    override fun callProductInquiry(
        input: PlateNumber?,
        fee: Long,
        failureCB: (ApiFailure) -> Unit
    ) {
        ghabzinoApiServer1.callNajiServiceCarIdentificationDocumentsStatusInquiry(
            PlateInquiryInput(JsonConverter().toJson(input?.toFullServerModel()))
        ) {
            // Failures skip the common handler and go only to the caller's failureCB.
            useCommonFailureCallback = false
            successCallback = { output ->
                if (output != null) {
                    val inquiryId = output.Inquiry.ID
                    // Quantity and items are not used for this product, so both are null.
                    reportFinalizedSuccessEvent(
                        eventNameAbbreviation = product.eventNameAbbreviation,
                        amount = fee,
                        inputValuesMap = input?.getCarPlateSectionsAsMap(),
                        quantity = null,
                        items = null,
                        inquiryId = inquiryId
                    )
                    // Data, source and event name are set before start so the result screen has
                    // them when shown.
                    val fragment = NajaCarIdentificationDocumentsStatusResultFragment()
                    fragment.setCarIdentificationDocumentsStatusResult(output)
                    fragment.source = "inquiry"
                    fragment.productEventName = product.eventName
                    start(fragment, null)
                }
            }
            failure(failureCB)
        }

    }

    fun continueProcedureForNajaCarIdentificationDocumentsStatusInquiry(carPlateNumber: PlateNumber?) {
        // A null plate does nothing: no credential check and no events.
        carPlateNumber?.let {
            // The two callbacks here only report start events. The history item's ID links the
            // event to a history entry and is null when no entry is selected.
            checkEndUserNajiServiceCredential(it, null,
                onSuccessNajiServiceCallBack = {
                    reportStartSuccessEvent(
                        product.eventNameAbbreviation,
                        null,
                        inquiryHistoryItem?.ID
                    )
                },
                onFailureCallBack = { yl: MenuEvent ->
                    reportStartFailEvent(
                        product.eventNameAbbreviation,
                        null,
                        yl.failureMessage,
                        yl.failureCode,
                        inquiryHistoryItem?.ID
                    )
                })
        }
    }

}
