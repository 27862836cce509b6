/*
 * Runs the driving-licence status inquiry. The button handler packs the national ID and mobile
 * number into a CarPlateNumber and runs checkEndUserNajiServiceCredential, which reports a start
 * success or failure event. callProductInquiry sends that object's full server model as JSON to
 * the status service and sends failures to the caller's callback. A non-null result is logged as a
 * finalized success, using the fee as the charged amount, and then opened in the result fragment.
 * The button stays disabled until both text fields are complete.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceStatusResultFragment
import ir.elrira.networking.callNajiServiceDrivingLicenseStatusInquiry
import unnamed.CarPlateNumber
import unnamed.DrivingLicenseStatusInquiryInput
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.JsonConverter
import unnamed.LicenseOutput
import unnamed.MenuEvent
import unnamed.ProductModel
import unnamed.getProduct

class NajaDrivingLicenceStatusInquiryFragment : BaseNajiInputFragment() {
    private var isNationalIDFilled = false
    private var isMobileNumberFilled = false

    override fun callProductInquiry(
        input: CarPlateNumber?,
        fee: Long,
        failureCB: (MenuEvent) -> Unit
    ) {
        ghabzinoApiServer1.callNajiServiceDrivingLicenseStatusInquiry(
            DrivingLicenseStatusInquiryInput(JsonConverter().toJson(input?.toFullServerModel()))
        ) {
            // This turns off the shared failure handling, so failureCB is the only receiver of the
            // MenuEvent.
            useCommonFailureCallback = false
            success { output ->
                handleInquiryResult(output, fee)
            }
            failure(failureCB)
        }
    }

    override fun onInquiryButtonClicked(values: List<String>) {
        // Only the two contact fields are filled in. values[0] is the national ID and values[1] is
        // the mobile number, and a missing entry becomes an empty string.
        val drivingLicenceInquiryData = CarPlateNumber(null, null, null, null)
        drivingLicenceInquiryData.mobileNumber = values.getOrNull(1) ?: ""
        drivingLicenceInquiryData.nationalID = values.firstOrNull() ?: ""
        checkEndUserNajiServiceCredential(drivingLicenceInquiryData, null, {
            reportInquiryStartSuccess()
        }, {
            reportInquiryStartFailure(it)
        })
    }

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(InputType.NationalID) {
                // A national ID counts as filled only at exactly 10 characters. Each change
                // re-evaluates both flags together.
                isNationalIDFilled = it.length == 10
                handleInquiryBtnEnable(isNationalIDFilled && isMobileNumberFilled)
            },

            InputTextChanges(InputType.MobileNumber) {
                isMobileNumberFilled = it.length == 11
                handleInquiryBtnEnable(isNationalIDFilled && isMobileNumberFilled)
            }
        )

    override val product: ProductModel
        get() = getProduct("NajaDrivingLicenceStatus", mainActivity)


    private fun handleInquiryResult(output: LicenseOutput?, chargedAmount: Long) {
        // A null output returns with no finalized event and no navigation.
        if (output == null) return
        reportFinalizedSuccessEvent(
            product.eventNameAbbreviation,
            chargedAmount,
            null, null, null,
            inquiryId = output.Inquiry.ID
        )
        start(NajaDrivingLicenceStatusResultFragment().apply {
            setDrivingLicenceStatusResult(output)
            source = "inquiry"
            // The label makes product refer to this inquiry fragment and not to the result
            // fragment being configured.
            productEventName = this@NajaDrivingLicenceStatusInquiryFragment.product.eventName
        }, null)
    }

    private fun reportInquiryStartFailure(menuEvent: MenuEvent) {
        // Forwards the MenuEvent's failure message and code along with the selected history item's
        // ID, which is null when no item is selected.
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
}
