/*
 * Runs a technical inspection inquiry that needs both a car plate and a VIN. Two text callbacks
 * track completion of each input and enable the button only when both are complete. A click parses
 * the plate text, attaches the VIN, reports the start event and continues the procedure.
 * callProductInquiry serializes the plate's full server model to JSON for the API call, and the
 * result, even if null, is reported and passed to the result fragment.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import ir.elrira.ghabzino.ui.fragment.result.TechnicalInspectionResultFragment
import ir.elrira.networking.callTechnicalExaminationCertificateInquiry
import unnamed.AppUtils
import unnamed.ApiFailure as Failure
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.JsonConverter
import unnamed.PlateAndVinInput
import unnamed.PlateNumber
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider
import unnamed.TechnicalInspectionOutput

class TechnicalInspectionInquiryFragment : BaseNajiInputFragment() {

    /**
     * Each flag is updated only by its own callback, while the button state always depends on
     * both.
     */
    private var isCarPlateFilled = false
    private var isVINFilled = false

    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(InputType.VIN, afterTextChangedCallback = ::onVINTextChanged),
            InputTextChanges(InputType.CarPlate, afterTextChangedCallback = ::onCarPlateTextChanged),
        )

    private fun onVINTextChanged(vin: String) {
        // The VIN must be at least 10 characters long and pass AppUtils.isVINValid.
        isVINFilled = vin.length >= 10 && AppUtils.isVINValid(vin)
        handleInquiryBtnEnable(isCarPlateFilled && isVINFilled)
    }

    private fun onCarPlateTextChanged(plateText: String) {
        // The plate text is re-parsed on every change, and isCarPlateFilled on the parsed plate
        // decides completion.
        isCarPlateFilled = PlateNumber.createFromString(plateText).isCarPlateFilled()
        handleInquiryBtnEnable(isCarPlateFilled && isVINFilled)
    }

    /**
     * A null input makes the serialized model come from null. Failures are routed to failureCB
     * instead of the common callback.
     */
    override fun callProductInquiry(input: PlateNumber?, fee: Long, failureCB: (Failure) -> Unit) {
        ghabzinoApiServer1.callTechnicalExaminationCertificateInquiry(
            inputModel = PlateAndVinInput(JsonConverter().toJson(input?.toFullServerModel()))
        ) {
            useCommonFailureCallback = false
            success { output ->
                onProductInquirySuccess(input, fee, output)
            }
            failure(failureCB)
        }
    }

    /**
     * Unlike the sibling fragments, this method reports and navigates even when the output is
     * null; the inquiry ID then becomes null through the safe calls.
     */
    private fun onProductInquirySuccess(
        carPlateNumber: PlateNumber?,
        fee: Long,
        technicalExaminationCertificateOutput: TechnicalInspectionOutput?
    ) {
        reportFinalizedSuccessEvent(
            product.eventNameAbbreviation,
            fee,
            carPlateNumber?.carPlateSectionsAsMap,
            null,
            null,
            technicalExaminationCertificateOutput?.Inquiry?.ID
        )
        start(TechnicalInspectionResultFragment().apply {
            this.output = technicalExaminationCertificateOutput
            this.source = "inquiry"
            this.productEventName = this@TechnicalInspectionInquiryFragment.product.eventName
        }, null)
    }

    /**
     * The first value is parsed as plate text, with an empty string when it is missing. The second
     * value becomes the VIN and may be null.
     */
    override fun onInquiryButtonClicked(values: List<String>) {
        PlateNumber.createFromString(values.firstOrNull() ?: "").also { plate ->
            plate.VIN = values.getOrNull(1)
            reportStartEvent(
                product.eventNameAbbreviation,
                null,
                plate.carPlateSectionsAsMap,
                inquiryHistoryItem?.ID
            )
            continueProcedure(plate)
        }
    }

    /**
     * The product is fetched by key on each access.
     */
    override val product: Product
        get() = ProductStatusProvider.getProduct("TECHNICAL_INSPECTION", mainActivity)

}
