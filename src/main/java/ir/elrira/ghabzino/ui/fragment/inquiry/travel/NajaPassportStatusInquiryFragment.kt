/*
 * Runs a passport-status inquiry from a national ID and a mobile number. The inquiry button stays
 * disabled until both fields have their exact lengths. A click packs the two values into a
 * plate-number object and passes it to the inherited credential check, which reports a start
 * success or failure event. callProductInquiry sends the serialised object to the server. On
 * success it reports a finalized event and opens the result screen with the returned result.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.travel

import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaPassportStatusResultFragment
import ir.elrira.networking.callNajiServicePassportStatusInquiry
import unnamed.BillProductCatalog
import unnamed.CarPlateNumber
import unnamed.JsonConverter
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.InquiryResult2
import unnamed.MenuEvent
import unnamed.MobileNationalIdRequest
import unnamed.ProductModel

class NajaPassportStatusInquiryFragment : BaseNajiInputFragment() {
    /**
     * Each text watcher in inputsTextChanges sets one of these two flags and then enables the
     * button only when both are true, so the fields can be filled in either order.
     */
    private var isMobileNumberFilled = false
    private var isNationalIDFilled = false

    override val product: ProductModel
        get() = BillProductCatalog.getProduct("NajaServicePassportStatus", mainActivity)

    override fun onInquiryButtonClicked(inputsValue: List<String>) {
        // Only nationalID and mobileNumber are set on the plate object. Its other four slots stay
        // null.
        val inputsToSend = CarPlateNumber(null, null, null, null)
        // The first value is read as the national ID and the second as the mobile number. A
        // missing value becomes an empty string rather than throwing.
        inputsToSend.nationalID = inputsValue.firstOrNull() ?: ""
        inputsToSend.mobileNumber = inputsValue.getOrNull(1) ?: ""
        checkEndUserNajiServiceCredential(inputsToSend, null, {
            reportStartSuccessEvent(product.eventNameAbbreviation, null, inquiryHistoryItem?.ID)
        }, {
            reportStartFailEvent(
                product.eventNameAbbreviation,
                null,
                it.failureMessage,
                it.failureCode,
                inquiryHistoryItem?.ID
            )
        })
    }

    override fun callProductInquiry(
        input: CarPlateNumber?,
        fee: Long, failureCB: (MenuEvent) -> Unit
    ) {
        ghabzinoApiServer1.callNajiServicePassportStatusInquiry(
            MobileNationalIdRequest(if (input != null) JsonConverter().toJson(input.toFullServerModel()) else "")
        ) {
            // The shared failure handling is turned off, so failures reach only the failureCB
            // passed in by the caller.
            useCommonFailureCallback = false
            successCallback = { openPassportStatusResult(fee, it) }
            failure(failureCB)
        }
    }

    private fun openPassportStatusResult(
        fee: Long,
        najaPassportStatusResult: InquiryResult2?
    ) {
        // A null result opens no screen and reports no finalized event.
        if (najaPassportStatusResult != null) {
            val inquiryId = najaPassportStatusResult.inquiry.ID
            reportFinalizedSuccessEvent(product.eventNameAbbreviation, fee, null, null, null, inquiryId)
            start(NajaPassportStatusResultFragment().also {
                it.passportStatusResult = najaPassportStatusResult
                it.source = "inquiry"
                it.productEventName = product.eventName
            }, null)
        }
    }

    /**
     * The getter builds a new list on each read. A mobile number counts as filled only at exactly
     * 11 characters and a national ID only at exactly 10, so a 10-character mobile number keeps
     * the button disabled.
     */
    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(InputTextChanges(InputType.MobileNumber, afterTextChangedCallback = {
            isMobileNumberFilled = it.length == 11
            handleInquiryBtnEnable(isMobileNumberFilled && isNationalIDFilled)
        }), InputTextChanges(InputType.NationalID, afterTextChangedCallback = {
            isNationalIDFilled = it.length == 10
            handleInquiryBtnEnable(isMobileNumberFilled && isNationalIDFilled)
        }))
}
