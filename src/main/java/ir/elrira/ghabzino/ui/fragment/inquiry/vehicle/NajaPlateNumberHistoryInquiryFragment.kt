/*
 * Shared base for the plate-number history inquiry steps.
 * continueProcedureForNajaPlateNumberHistoryInquiry runs the end-user credential check for a plate
 * and reports whether the start succeeded or failed. callProductInquiry sends the plate to the
 * history service. On success the result is logged as a finalized success and the response is
 * shown in the result fragment.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaPlateNumberHistoryResultFragment
import ir.elrira.networking.callNajiServicePlateNumberHistoryInquiry
import unnamed.CarPlateNumber
import unnamed.MenuEvent
import unnamed.PlateInquiryResponse
import unnamed.PlateNumberInput2
import unnamed.toJsonString

abstract class NajaPlateNumberHistoryInquiryFragment : BaseNajiInputFragment() {
    override fun callProductInquiry(
        input: CarPlateNumber?,
        fee: Long,
        failureCB: (MenuEvent) -> Unit
    ) {


        ghabzinoApiServer1.callNajiServicePlateNumberHistoryInquiry(
            input
                .let {
                    // A null input sends an empty string, and so does a non-null input whose
                    // server model comes back null.
                    val plateNumberInput = it?.toFullServerModel()
                    PlateNumberInput2(
                        if (it == null) {
                            ""
                        } else {
                            plateNumberInput?.toJsonString() ?: ""
                        }
                    )
                }
        ) {
            // The shared failure handling is disabled, so only failureCB handles errors.
            useCommonFailureCallback = false
            success { output ->
                handleInquiryResult(output, fee)
            }
            failure(failureCB)
        }

    }

    private fun reportInquiryStartFailure(menuEvent: MenuEvent) {
        reportStartFailEvent(
            product.eventNameAbbreviation,
            null,
            menuEvent.failureMessage,
            menuEvent.failureCode,
            inquiryHistoryItem?.ID
        )
    }

    private fun reportInquiryStartSuccess() {
        reportStartSuccessEvent(
            product.eventNameAbbreviation,
            null,
            inquiryHistoryItem?.ID
        )
    }


    private fun handleInquiryResult(output: PlateInquiryResponse?, chargedAmount: Long) {
        // There is no null check here. A null output is still reported, with a null inquiry ID,
        // and is still passed to the result fragment.
        reportFinalizedSuccessEvent(
            product.eventNameAbbreviation,
            chargedAmount,
            null, null, null,
            inquiryId = output?.inquiry?.ID
        )
        start(NajaPlateNumberHistoryResultFragment().apply {
            this@apply.output = output
            source = "inquiry"
        }, null)
    }

    fun continueProcedureForNajaPlateNumberHistoryInquiry(carPlateNumber: CarPlateNumber?) {
        // A null plate returns before the credential check, so no start event is reported at all.
        if (carPlateNumber == null) return
        checkEndUserNajiServiceCredential(carPlateNumber, null, {
            reportInquiryStartSuccess()
        }, {
            reportInquiryStartFailure(it)
        })
    }
}
