/*
 * Gathers a vehicle identifier and two national ids, enables the inquiry button only once all
 * three look complete, and builds a PlateNumber whose identifier field depends on the selected
 * radio mode. The inquiry is sent through a private wrapper that routes failures to the caller and
 * reports OTP events. When the server requires an OTP, a bottom sheet collects the code, filled
 * automatically from SMS when possible, and the request is resent with the code and reference. On
 * success, a result fragment is opened. The three filled flags and the hint text are the state
 * shared across callbacks.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.VehicleAuthenticityResultFragment
import ir.elrira.networking.callNajiServiceVehicleAuthenticityInquiry
import unnamed.ApiFailure
import unnamed.BillProductCatalog
import unnamed.Inquiry
import unnamed.InputTextChanges
import unnamed.InputType
import unnamed.OtpRequestInput
import unnamed.PlateNumber
import unnamed.Product
import unnamed.RecyclerViewHolder
import unnamed.SingleSelectionItem
import unnamed.SpanText
import unnamed.BillOutput2
import unnamed.ViewNajiPinInputItemBinding
import unnamed.changeVisibility
import unnamed.getSelectedKey
import unnamed.fetchAppConfig
import unnamed.setInputError
import unnamed.setInputHint
import unnamed.selectOperator
import unnamed.toJsonString

/**
 * Vehicle authenticity inquiry by the vehicle card barcode or the green sheet number,
 * together with the owner and buyer national ids. The service may ask for an OTP code
 * sent to the owner's mobile number before returning the result.
 */
class VehicleAuthenticityInquiryFragment : BaseNajiInputFragment() {

    /**
     * Each flag is updated only by its own text-change callback, and the button is enabled only
     * while all three are true.
     */
    private var isBuyerNationalIdFilled = false
    private var isOwnerNationalIdFilled = false
    private var isVehicleBarcodeFilled = false

    // Differentiates buyer national id and owner national id text changes
    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(
                InputType.NationalID,
                "OwnerNationalID"
            ) { text ->
                isOwnerNationalIdFilled = text.length == 10
                // A national id counts as filled at exactly 10 characters, so typing an 11th
                // character disables the button again.
                handleInquiryBtnEnable(isBuyerNationalIdFilled && isOwnerNationalIdFilled && isVehicleBarcodeFilled)
            },
            InputTextChanges(InputType.NationalID, "BuyerNationalID") { text ->
                isBuyerNationalIdFilled = text.length == 10
                handleInquiryBtnEnable(isBuyerNationalIdFilled && isOwnerNationalIdFilled && isVehicleBarcodeFilled)
            },
            InputTextChanges(InputType.Bill) { text ->
                isVehicleBarcodeFilled = text.length >= 8
                // The vehicle identifier needs at least 8 characters: "1234567" leaves the button
                // disabled, while "12345678" enables it if both ids are already 10 long.
                handleInquiryBtnEnable(isBuyerNationalIdFilled && isOwnerNationalIdFilled && isVehicleBarcodeFilled)
            }
        )

    /**
     * The getter looks the product up in the catalog on every access rather than caching it.
     */
    override val product: Product
        get() = BillProductCatalog.getProduct("NajiServiceVehicleAuthenticityInquiry", mainActivity)

    /**
     * Values arrive in input order: identifier, owner id, buyer id. A missing position becomes an
     * empty string.
     */
    override fun onInquiryButtonClicked(values: List<String>) {
        val barcode = values.firstOrNull().orEmpty()
        val ownerNationalID = values.getOrNull(1).orEmpty()
        val buyerNationalID = values.getOrNull(2).orEmpty()

        val plateNumber = PlateNumber().apply {
            this.ownerNationalID = ownerNationalID
            this.nationalID = buyerNationalID
            // The same first value is stored as barcode in card mode or as documentNumber in green
            // sheet mode. Any other key sets neither field.
            when (mainContentViewBinding.radioSelection.getSelectedKey()) {
                "NajiServiceVehicleAuthenticityInquiryByVehicleCard" -> {
                    this.barcode = barcode
                }

                "NajiServiceVehicleAuthenticityInquiryByVehicleDocument" -> {
                    this.documentNumber = barcode
                }
            }
        }
        reportStartEvent(product.eventNameAbbreviation, null, null, inquiryHistoryItem?.ID)
        continueProcedure(plateNumber)
    }

    override fun onInquiryHistoryItemClicked(inquiryHistory: Inquiry) {
        // A stored inquiry with a non-empty documentNumber is treated as a green sheet inquiry,
        // and every other record as a card inquiry. The mode is applied before the base handler
        // runs.
        val inquiryType = if (inquiryHistory.documentNumber.isNotEmpty()) {
            "NajiServiceVehicleAuthenticityInquiryByVehicleDocument"
        } else {
            "NajiServiceVehicleAuthenticityInquiryByVehicleCard"
        }
        setInquiryType(inquiryType)
        super.onInquiryHistoryItemClicked(inquiryHistory)
    }

    override fun onRadioGroupItemClicked(singleSelectionItem: SingleSelectionItem) {
        super.onRadioGroupItemClicked(singleSelectionItem)
        setInquiryType(singleSelectionItem.inquiryType)
        // Switching mode clears the first input, so a card barcode is not carried over as a sheet
        // number.
        setValueToInput(product.inputs.first(), "")
    }

    private fun setInquiryType(inquiryType: String) {
        selectOperator(mainContentViewBinding.radioSelection, inquiryType)

        vehicleAuthenticityInquiryText = if (inquiryType == "NajiServiceVehicleAuthenticityInquiryByVehicleCard") {
            "بارکد کارت خودرو"
        } else {
            "شماره برگه سبز"
        }

        // Writing the hint into the product input lets later bindings show it. The visible row is
        // also patched directly below.
        product.inputs.firstOrNull()?.hint = vehicleAuthenticityInquiryText

        // The row at position 0 may not be laid out yet. In that case the view holder is null, and
        // only the product hint changes.
        val vh = (mainContentViewBinding.inputsRv.findViewHolderForAdapterPosition(0) as? RecyclerViewHolder)
        (vh?.binding as? ViewNajiPinInputItemBinding)?.apply {
            // The barcode scan icon is shown only in card mode.
            barcodeScanIv.changeVisibility(inquiryType == "NajiServiceVehicleAuthenticityInquiryByVehicleCard")
            setInputHint(vehicleAuthenticityInquiryText)
            inputLayout.setInputError(null)
        }
    }

    /**
     * A null input makes the first request throw, because the request is built with a non-null
     * assertion.
     */
    override fun callProductInquiry(input: PlateNumber?, fee: Long, failureCB: (ApiFailure) -> Unit) {
        // The first request sends the plate data as JSON with no OTP code or reference.
        // The OTP follow-up sends the same JSON. The sheet's expiry is
        // otpExpirationInSeconds * 1000L, so 120 seconds becomes 120000 milliseconds.
        callNajiServiceVehicleAuthenticityInquiry(
            input?.toFullServerModel()?.let { OtpRequestInput(null, null, it.toJsonString()) }!!,
            product.eventName,
            failureCB
        ) { output ->
            if (output?.Detail?.OtpRequired == true) {
                // The server asked for the OTP code sent to the owner's mobile number
                val enterOTPBottomSheet = EnterOTPBottomSheet(
                    mainActivity,
                    "کد تایید را وارد کنید",
                    SpanText("کد تایید به شماره موبایل مالک خودرو پیامک شد."),
                    true,
                    output.Detail.OtpExpirationInSeconds * 1000L,
                    6,
                    retryCallback = { sheet ->
                        sheet.dismiss()
                        callProductInquiry(input, fee, failureCB)
                    },
                    onDetachedCallback = {
                        stopSmsOtpReader()
                    },
                    onConfirmClickListener = { otp ->
                        callNajiServiceVehicleAuthenticityInquiry(
                            OtpRequestInput(otp, output.Detail.OtpReferenceNumber, input.toFullServerModel().toJsonString()),
                            product.eventName,
                            failureCB
                        ) { otpOutput ->
                            if (otpOutput?.Detail?.OtpRequired == false) {
                                // The OTP is accepted only when the reply says OtpRequired is
                                // false. A null reply or a renewed OTP demand restarts the inquiry
                                // from the first request.
                                reportStartSuccessEvent(
                                    product.eventNameAbbreviation,
                                    null,
                                    inquiryId = otpOutput.Inquiry.ID
                                )
                                val vehicleAuthenticityResultFragment = VehicleAuthenticityResultFragment()
                                vehicleAuthenticityResultFragment.resultVehicleAuthenticity = otpOutput
                                vehicleAuthenticityResultFragment.source = "inquiry"
                                vehicleAuthenticityResultFragment.productEventName = product.eventName
                                start(vehicleAuthenticityResultFragment, null)
                            } else {
                                callProductInquiry(input, fee, failureCB)
                            }
                        }
                    }
                )
                // The SMS reader starts only after the regex arrives from the app config, and each
                // matched code is written into the open sheet.
                getNajiOtpRegexPattern { regex ->
                    startSmsOtpReader(regex, onOtpReceived = { otp, _ ->
                        enterOTPBottomSheet.setOtp(otp)
                    })
                }
                enterOTPBottomSheet.show()
            } else {
                // This branch also runs when the first reply is null or has no Detail, so the
                // result fragment may receive null.
                reportStartSuccessEvent(
                    product.eventNameAbbreviation,
                    null,
                    inquiryId = output?.Inquiry?.ID
                )
                val vehicleAuthenticityResultFragment = VehicleAuthenticityResultFragment()
                vehicleAuthenticityResultFragment.resultVehicleAuthenticity = output
                vehicleAuthenticityResultFragment.source = "inquiry"
                vehicleAuthenticityResultFragment.productEventName = product.eventName
                start(vehicleAuthenticityResultFragment, null)
            }
        }
    }

    private fun callNajiServiceVehicleAuthenticityInquiry(
        input: OtpRequestInput,
        eventToReport: String?,
        failureCB: (ApiFailure) -> Unit,
        successCallback: (BillOutput2?) -> Unit
    ) {
        // Turning off the common failure handling leaves every error to failureCB.
        ghabzinoApiServer1.callNajiServiceVehicleAuthenticityInquiry(input) {
            useCommonFailureCallback = false
            // Success is passed on before the OTP event is reported. That event fires only for
            // requests that carried a code and were accepted.
            onSuccess = { output ->
                successCallback(output)
                if (input.OtpCode != null && output?.Detail?.OtpRequired == false) {
                    reportOtpSuccessEvent(product.eventNameAbbreviation)
                }
            }
            onFailure = { failure ->
                failureCB(failure)
                if (input.OtpCode != null) {
                    // OTP failures are reported only for requests that carried a code, so failures
                    // of the first request produce no OTP event.
                    reportOtpFailEvent(product.eventNameAbbreviation, failure.failureMessage, failure.failureCode)
                }
            }
        }
    }

    /**
     * Always true, so the base class initializes the SMS OTP reader for this screen.
     */
    override val shouldInitSmsOtpReader: Boolean
        get() = true

    /**
     * Holds the current label for the first input. It is set on each mode change and starts empty.
     */
    private var vehicleAuthenticityInquiryText = ""

    override fun getNajiOtpRegexPattern(callback: (String) -> Unit) {
        // If the config has no vehicle authenticity regex, the pattern falls back to four digits.
        fetchAppConfig(cacheServer2.apiServer) { appConfig ->
            callback(appConfig.NajiServiceVehicleAuthenticityRegex ?: "[0-9]{4}")
        }
    }
}
