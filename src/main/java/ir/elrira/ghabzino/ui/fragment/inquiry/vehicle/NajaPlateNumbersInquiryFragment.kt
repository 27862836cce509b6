/*
 * Runs the plate-numbers inquiry from a national ID and a mobile number. A click builds a bare
 * PlateNumber carrying only those two fields and passes it to the credential check, whose
 * callbacks report start success or failure. callProductInquiry serializes the plate's full server
 * model into JSON for the API call. A non-null result reports a finalized event and opens the
 * result fragment, with failures left to the supplied callback.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaPlateNumbersResultFragment
import ir.elrira.networking.callNajiServicePlateNumbersInquiry
import unnamed.Failure
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.JsonConverter
import unnamed.PlateInquiryInput
import unnamed.PlateInquiryOutput
import unnamed.PlateNumber
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider

class NajaPlateNumbersInquiryFragment : BaseNajiInputFragment() {

    /**
     * Both flags must be true for the inquiry button to be enabled; each callback recomputes the
     * button state from the pair.
     */
    private var isMobileNumberFilled = false
    private var isNationalIDFilled = false

    override val inputsTextChanges: List<InputTextChanges> get() =
        listOf(
            InputTextChanges(InputType.MobileNumber, afterTextChangedCallback = ::onMobileNumberTextChanged),
            InputTextChanges(InputType.NationalID, afterTextChangedCallback = ::onNationalIDTextChanged),
        )

    /**
     * Takes the first value as the national ID and the second as the mobile number. With a
     * one-element list, mobileNumber is null and no credential check runs.
     */
    override fun onInquiryButtonClicked(values: List<String>) {
        val nationalID = values.firstOrNull()
        val mobileNumber = values.getOrNull(1)

        PlateNumber(null, null, null, null).apply {
            this.mobileNumber = mobileNumber
            this.nationalID = nationalID
        }.also {
            if (nationalID != null && mobileNumber != null) {
                // The second argument is passed as null. The lambdas tag the start event with the
                // history item's ID, or null when there is none.
                checkEndUserNajiServiceCredential(it, null, {
                    reportStartSuccessEvent(product.eventNameAbbreviation, null, inquiryHistoryItem?.ID)
                }, { failure ->
                    reportStartFailEvent(
                        product.eventNameAbbreviation,
                        null,
                        failure.failureMessage,
                        failure.failureCode,
                        inquiryHistoryItem?.ID
                    )
                })
            }
        }
    }

    // A mobile number is complete at 11 digits
    private fun onMobileNumberTextChanged(mobileNumber: String) {
        isMobileNumberFilled = mobileNumber.length == 11
        handleInquiryBtnEnable(isMobileNumberFilled && isNationalIDFilled)
    }

    // A national ID is complete at 10 digits
    private fun onNationalIDTextChanged(nationalID: String) {
        isNationalIDFilled = nationalID.length == 10
        handleInquiryBtnEnable(isMobileNumberFilled && isNationalIDFilled)
    }

    /**
     * The plate, possibly null, is converted with toFullServerModel and serialized by
     * JsonConverter into PlateInquiryInput. The common failure callback is switched off and
     * failureCB is registered as the failure handler.
     */
    override fun callProductInquiry(input: PlateNumber?, fee: Long, failureCB: (Failure) -> Unit) {
        ghabzinoApiServer1.callNajiServicePlateNumbersInquiry(
            PlateInquiryInput(JsonConverter().toJson(input?.toFullServerModel()))
        ) {
            useCommonFailureCallback = false
            success { output ->
                onProductInquirySuccess(fee, output)
            }
            failure(failureCB)
        }
    }

    /**
     * A null output reports nothing and does not navigate. Otherwise the fee and the output's
     * inquiry ID go into the finalized event, and the result fragment receives the output, the
     * source "inquiry" and the product event name.
     */
    private fun onProductInquirySuccess(fee: Long, plateNumbersResultOutput: PlateInquiryOutput?) {
        plateNumbersResultOutput?.apply {
            reportFinalizedSuccessEvent(
                this@NajaPlateNumbersInquiryFragment.product.eventNameAbbreviation,
                fee,
                null, null, null,
                inquiry.ID
            )
            start(NajaPlateNumbersResultFragment().apply {
                this.plateNumbersResult = plateNumbersResultOutput
                this.source = "inquiry"
                this.productEventName = this@NajaPlateNumbersInquiryFragment.product.eventName
            }, null)
        }
    }

    /**
     * The product is looked up again by key on every access.
     */
    override val product: Product get() = ProductStatusProvider.getProduct("NajaPlateNumbers", mainActivity)

}
