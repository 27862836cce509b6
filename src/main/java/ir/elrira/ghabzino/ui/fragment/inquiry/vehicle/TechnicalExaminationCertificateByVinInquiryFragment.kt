/*
 * Runs a technical examination certificate inquiry keyed only by a VIN. The single text callback
 * enables the button once the VIN passes both a length check and AppUtils validation. A click
 * wraps the VIN in an otherwise empty PlateNumber, reports the start event and hands it to
 * continueProcedure. callProductInquiry sends the VIN to the API, and a non-null result reports a
 * finalized event and opens the result fragment.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import ir.elrira.ghabzino.ui.fragment.result.TechnicalExaminationCertificateByVinResultFragment
import ir.elrira.networking.callNajiServiceTechnicalExaminationCertificateByVinInquiry
import unnamed.AppUtils
import unnamed.ApiFailure as Failure
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.PlateNumber
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider
import unnamed.TechnicalExaminationCertificateByVinOutput
import unnamed.VinInput

class TechnicalExaminationCertificateByVinInquiryFragment : BaseNajiInputFragment() {

    private var isVINFilled = false

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(InputType.VIN, afterTextChangedCallback = ::onVINTextChanged),
        )

    /**
     * A VIN counts as filled only if it has at least 10 characters and AppUtils.isVINValid accepts
     * it; a 9-character string fails before validation is called.
     */
    private fun onVINTextChanged(vin: String) {
        isVINFilled = vin.length >= 10 && AppUtils.isVINValid(vin)
        handleInquiryBtnEnable(isVINFilled)
    }

    /**
     * A null plate or missing VIN is sent as an empty string. Failures go to failureCB because the
     * common failure callback is turned off.
     */
    override fun callProductInquiry(input: PlateNumber?, fee: Long, failureCB: (Failure) -> Unit) {
        ghabzinoApiServer1.callNajiServiceTechnicalExaminationCertificateByVinInquiry(
            VinInput(Vin = input?.VIN ?: "")
        ) {
            useCommonFailureCallback = false
            success { output ->
                onProductInquirySuccess(input, fee, output)
            }
            failure(failureCB)
        }
    }

    /**
     * Nothing happens when the output is null. The plate sections map comes from a plate that only
     * had its VIN set, and the inquiry ID is read from the output.
     */
    private fun onProductInquirySuccess(
        carPlateNumber: PlateNumber?,
        fee: Long,
        technicalExaminationCertificateOutput: TechnicalExaminationCertificateByVinOutput?
    ) {
        technicalExaminationCertificateOutput?.apply {
            reportFinalizedSuccessEvent(
                this@TechnicalExaminationCertificateByVinInquiryFragment.product.eventNameAbbreviation,
                fee,
                carPlateNumber?.carPlateSectionsAsMap,
                null,
                null,
                Inquiry.ID
            )
            start(TechnicalExaminationCertificateByVinResultFragment().apply {
                this.output = technicalExaminationCertificateOutput
                this.source = "inquiry"
                // The result fragment receives the abbreviation's name rather than
                // product.eventName.
                this.productEventName =
                    this@TechnicalExaminationCertificateByVinInquiryFragment.product.eventNameAbbreviation.name
            }, null)
        }
    }

    /**
     * The first value, or an empty string, becomes the VIN; the start event is reported before
     * continueProcedure is called.
     */
    override fun onInquiryButtonClicked(values: List<String>) {
        PlateNumber().apply {
            VIN = values.firstOrNull() ?: ""
        }.also {
            reportStartEvent(
                product.eventNameAbbreviation,
                null,
                it.carPlateSectionsAsMap,
                inquiryHistoryItem?.ID
            )
            continueProcedure(it)
        }
    }

    override val product: Product
        get() = ProductStatusProvider.getProduct("TechnicalExaminationCertificateByVinInquiry", mainActivity)

}
