/*
 * Base for the driving licence negative point screens. It checks the end user's Naji service
 * credential for a licence held in a PlateNumber, then calls the inquiry and opens the result
 * screen. continueProcedureForNajaDrivingLicenceNegativePointInquiry starts the credential check
 * with callbacks that report start success or failure. callProductInquiry sends the request, and
 * onStartSuccess(fee, output) handles the reply.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceNegativePointResultFragment
import ir.elrira.networking.callNajiServiceDrivingLicenseNegativePointInquiry
import unnamed.DrivingLicenseNegativePointInquiryOutput
import unnamed.DrivingLicenseNegativePointInquiryRequest
import unnamed.JsonConverter
import unnamed.MenuEvent
import unnamed.PlateNumber

abstract class NajaDrivingLicenceNegativePointInquiryFragment : BaseNajiInputFragment() {

    override fun callProductInquiry(input: PlateNumber?, fee: Long, failureCB: (MenuEvent) -> Unit) {
        ghabzinoApiServer1.apply {
            callNajiServiceDrivingLicenseNegativePointInquiry(
                DrivingLicenseNegativePointInquiryRequest(
                    JsonConverter().toJson(input?.toFullServerModel())
                )
            ) {
                enabled = false
                // onStart receives the service output, and onEnd receives failureCB.
                onStart = { onStartSuccess(fee, it) }
                onEnd(failureCB)
            }
        }
    }

    private fun onStartSuccess(fee: Long, output: DrivingLicenseNegativePointInquiryOutput?) {
        // A null output reports nothing and opens no screen.
        output?.let {
            // The reported inquiry ID comes from the response, not from the history item.
            reportFinalizedSuccessEvent(product.eventNameAbbreviation, fee, null, null, null, it.Inquiry.ID)
            start(NajaDrivingLicenceNegativePointResultFragment().apply {
                setDrivingLicenceNegativePointResult(it)
                source = "inquiry"
                productEventName = this@NajaDrivingLicenceNegativePointInquiryFragment.product.eventName
            })
        }
    }

    private fun onStartFailure(yl: MenuEvent) {
        reportStartFailEvent(product.eventNameAbbreviation, null, yl.failureMessage, yl.failureCode, inquiryHistoryItem?.ID)
    }

    private fun onStartSuccess() {
        reportStartSuccessEvent(product.eventNameAbbreviation, null, inquiryHistoryItem?.ID)
    }

    fun continueProcedureForNajaDrivingLicenceNegativePointInquiry(plateNumber: PlateNumber?) {
        plateNumber?.let {
            // The function references resolve to the parameterless onStartSuccess and the
            // one-argument onStartFailure by their expected types, and a null plate skips the
            // check entirely.
            checkEndUserNajiServiceCredential(plateNumber, null, ::onStartSuccess, ::onStartFailure)
        }
    }

}
