/*
 * Runs the car annual toll inquiry: next to the plate it collects a VIN, a national ID and an
 * engine number, resolves a tax group for the car, then requests the bill and opens the result
 * screen. A click hands the plate to getGroupId, which asks the server for tax groups only when
 * the plate has none and either takes the single group or lets the user pick one. Both paths end
 * in getResults, which may ask for an engine number and call itself again. The same CarPlateNumber
 * object is mutated along the way and carries the state between these calls.
 */
package ir.elrira.ghabzino.ui.fragment.plateInputProduct

import android.text.InputType

import com.google.gson.reflect.TypeToken

import databinding.FragmentCarAnnualTollBinding

import unnamed.onTextChanged

import ir.elrira.ayannetworking.api.AyanApiCallback
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.CarAnnualTollBillInquiryGetTaxGroupListInput
import ir.elrira.ghabzino.model.api.CarAnnualTollBillInquiryGetTaxGroupListOutput
import ir.elrira.ghabzino.model.api.CarAnnualTollBillInquiryInput
import unnamed.BillInquiryOutput5 as CarAnnualTollBillInquiryOutput
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.CarPlateNumber
import ir.elrira.ghabzino.ui.base.PlateInputBaseFragment
import ir.elrira.ghabzino.ui.bottomSheet.CarPickerBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.OneInputBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.CarAnnualResultFragment
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.setupInput

class CarAnnualTollFragment : PlateInputBaseFragment() {
    override val product: String = "CAR_ANNUAL_TOLL"

    /**
     * Copies the three inputs into the plate on every call, so edited text replaces earlier
     * values. A taxGroupID that is already set is kept, so a later inquiry on the same plate
     * object skips the group request and goes straight to getResults.
     */
    private fun getGroupId(plateNumber: CarPlateNumber) {
        plateNumber.VIN = (binding as FragmentCarAnnualTollBinding).input1Et.text.toString()
        plateNumber.nationalID = (binding as FragmentCarAnnualTollBinding).input2Et.text.toString()
        plateNumber.engineNumber = (binding as FragmentCarAnnualTollBinding).input3Et.text.toString()
        if (plateNumber.taxGroupID.isNullOrEmpty()) {
            // The first, second and fourth !! only hold because those fields were just set from
            // text, which is never null; toStringPlate() must also return a value or this throws.
            val input = CarAnnualTollBillInquiryGetTaxGroupListInput(
                plateNumber.engineNumber!!,
                plateNumber.nationalID!!,
                plateNumber.toStringPlate()!!,
                plateNumber.VIN!!
            )
            val status = AyanCallStatus<CarAnnualTollBillInquiryGetTaxGroupListOutput> {
                success {
                    val output = it.response?.parameters
                    // Exactly one group is used without asking the user; any other count opens the
                    // picker with the whole list.
                    if (output?.taxGroupList?.size == 1) {
                        plateNumber.taxGroupID = output.taxGroupList.first().key
                        getResults(plateNumber)
                    } else {
                        CarPickerBottomSheet(
                            mainActivity(),
                            "نوع خودروی خود را انتخاب کنید.",
                            output?.taxGroupList!!
                        ) { car ->
                            plateNumber.taxGroupID = car
                            // The chosen key is stored on the plate before the bill request, so a
                            // retry from getResults reuses it.
                            getResults(plateNumber)
                        }.show()
                    }
                }
            }
            // Read once here so the refreshed path and the direct path send to the same base URL.
            val defaultBaseUrl = ghabzinoApi.defaultBaseUrl
            // An expired token is refreshed first and the call is made once the refresh is done
            if (!ghabzinoApi.checkTokenValidation(ghabzinoApi.getUserToken?.invoke()) && ghabzinoApi.refreshToken != null) {
                // With an empty token there is nothing to refresh, so control falls through to the
                // direct call below.
                if (!ghabzinoApi.getUserToken?.invoke().isNullOrEmpty()) {
                    ghabzinoApi.refreshToken?.invoke(ghabzinoApi.getUserToken?.invoke()) {
                        ghabzinoApi.callSite(
                            object : TypeToken<CarAnnualTollBillInquiryGetTaxGroupListOutput>() {},
                            status,
                            "CarAnnualTollBillInquiryGetTaxGroupList",
                            input,
                            null,
                            true,
                            null,
                            defaultBaseUrl
                        )
                    }
                    // Returning here keeps the direct call below from also running, so the request
                    // is sent only once, from the refresh callback.
                    return
                }
            }
            ghabzinoApi.callSite(
                object : TypeToken<CarAnnualTollBillInquiryGetTaxGroupListOutput>() {},
                status,
                "CarAnnualTollBillInquiryGetTaxGroupList",
                input,
                null,
                true,
                null,
                defaultBaseUrl
            )
        } else {
            getResults(plateNumber)
        }
    }

    fun getResults(plateNumber: CarPlateNumber) {
        // Only the plate's server model string is sent; the first field is left null.
        val input = CarAnnualTollBillInquiryInput(null, plateNumber.toFullServerModel().toStringModel())
        val callback = AyanApiCallback<CarAnnualTollBillInquiryOutput>()
        // Common failure handling is turned off so the failure handler below sees every failure
        // first and forwards only the ones it does not handle itself.
        callback.useCommonFailureCallback = false
        callback.success {
            // The result fragment gets the parameters object, which the status below passes on as
            // it.response?.parameters and so may be null.
            navigateTo(CarAnnualResultFragment().apply {
                output = it
            })
        }
        callback.failure {
            // For this one failure code the user is asked for the engine number and the same
            // inquiry is repeated with it; each repeat of that failure prompts again.
            if (it.failureCode == "GE2M47") {
                val bottomSheet = OneInputBottomSheet(
                    mainActivity(),
                    "شماره موتور مربوط به پلاک ${plateNumber.toShowString()} را وارد کنید.",
                    "شماره موتور",
                    "تایید و ادامه",
                    null
                ) {
                    plateNumber.engineNumber = it
                    getResults(plateNumber)
                }
                bottomSheet.show()
            } else {
                // Because common failure handling is off, every other failure has to be dispatched
                // to the shared status by hand here.
                ghabzinoApi.commonCallStatus?.dispatchFail(it)
            }
        }
        // Forwards every call event to the callback, and to the common status where the callback asks for it
        val status = AyanCallStatus<CarAnnualTollBillInquiryOutput> {
            success {
                if (callback.useCommonSuccessCallback) {
                    ayanCommonCallingStatus?.dispatchSuccess(it)
                }
                // The callback receives only the response parameters, not the whole response.
                callback.successCallback.invoke(it.response?.parameters)
            }
            failure {
                if (callback.useCommonFailureCallback) {
                    ayanCommonCallingStatus?.dispatchFail(it)
                }
                callback.failureCallback.invoke(it)
            }
            changeStatus {
                if (callback.useCommonChangeStatusCallback) {
                    ayanCommonCallingStatus?.dispatchChangeStatus(it)
                }
                callback.changeStatusCallback.invoke(it)
            }
        }
        val defaultBaseUrl = ghabzinoApi.defaultBaseUrl
        // An expired token is refreshed first and the call is made once the refresh is done
        if (!ghabzinoApi.checkTokenValidation(ghabzinoApi.getUserToken?.invoke()) && ghabzinoApi.refreshToken != null) {
            if (!ghabzinoApi.getUserToken?.invoke().isNullOrEmpty()) {
                ghabzinoApi.refreshToken?.invoke(ghabzinoApi.getUserToken?.invoke()) {
                    ghabzinoApi.callSite(
                        object : TypeToken<CarAnnualTollBillInquiryOutput>() {},
                        status,
                        "CarAnnualTollBillInquiry",
                        input,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                // Prevents the direct call below from sending a second request.
                return
            }
        }
        ghabzinoApi.callSite(
            object : TypeToken<CarAnnualTollBillInquiryOutput>() {},
            status,
            "CarAnnualTollBillInquiry",
            input,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }

    /**
     * The button stays disabled while any of the three extra inputs is empty; once all three hold
     * text the base class decides. Example: VIN and national ID filled but engine number empty
     * gives a disabled button.
     */
    override fun changeEnableStatusOfInquiryButton() {
        if ((binding as FragmentCarAnnualTollBinding).input1Et.text.toString().isEmpty() ||
            (binding as FragmentCarAnnualTollBinding).input2Et.text.toString().isEmpty() ||
            (binding as FragmentCarAnnualTollBinding).input3Et.text.toString().isEmpty()
        )
            (binding as FragmentCarAnnualTollBinding).inquiryBtn.isEnabled = false
        else
            super.changeEnableStatusOfInquiryButton()
    }

    /**
     * The base setup runs first, then each of the three inputs re-checks the button on every text
     * change.
     */
    override fun onCreate() {
        super.onCreate()
        (binding as FragmentCarAnnualTollBinding).miniScanIv.hide()
        (binding as FragmentCarAnnualTollBinding).input1Et.setupInput()
        (binding as FragmentCarAnnualTollBinding).input1Et.onTextChanged {
            changeEnableStatusOfInquiryButton()
        }
        (binding as FragmentCarAnnualTollBinding).input1Et.hint = "کد VIN"

        (binding as FragmentCarAnnualTollBinding).input2Et.onTextChanged {
            changeEnableStatusOfInquiryButton()
        }
        (binding as FragmentCarAnnualTollBinding).input2Et.setupInput()
        (binding as FragmentCarAnnualTollBinding).input2Et.hint = "کد ملی"
        (binding as FragmentCarAnnualTollBinding).input2Et.inputType = InputType.TYPE_CLASS_NUMBER

        (binding as FragmentCarAnnualTollBinding).input3Et.onTextChanged {
            changeEnableStatusOfInquiryButton()
        }
        (binding as FragmentCarAnnualTollBinding).input3Et.setupInput()
        (binding as FragmentCarAnnualTollBinding).input3Et.hint =
            "شماره موتور"
        (binding as FragmentCarAnnualTollBinding).input3Et.inputType = InputType.TYPE_CLASS_TEXT
    }

    /**
     * The whole flow, group lookup first and then the bill, starts from this click.
     */
    override fun onInquiryButtonClicked(plateNumber: CarPlateNumber) {
        getGroupId(plateNumber)
    }

    /**
     * Refills the plate fields and the three extra inputs from a stored history value, so the user
     * can run the same inquiry again.
     */
    override fun onInquiryHistoryItemClicked(inquiryHistory: InquiryHistory) {
        val plate = CarPlateNumber.createFromString(inquiryHistory.value)
        (binding as FragmentCarAnnualTollBinding).plateNumberSection01Et.setText(plate.plateNumberSection01)
        (binding as FragmentCarAnnualTollBinding).plateNumberSection03Et.setText(plate.plateNumberSection03)
        (binding as FragmentCarAnnualTollBinding).plateNumberSection04Et.setText(plate.plateNumberSection04)
        // The spinner is positioned by where the plate's letter sits in the plate_letters_array
        // resource, so the stored letter must match an entry in that array.
        val alphabet = resources.getStringArray(R.array.plate_letters_array).toList()
        (binding as FragmentCarAnnualTollBinding).plateLetterSpinner.setSelection(alphabet.indexOf(plate.plateNumberSection02))
        (binding as FragmentCarAnnualTollBinding).input1Et.setText(plate.VIN)
        (binding as FragmentCarAnnualTollBinding).input2Et.setText(plate.nationalID)
        (binding as FragmentCarAnnualTollBinding).input3Et.setText(plate.engineNumber)
    }
}
