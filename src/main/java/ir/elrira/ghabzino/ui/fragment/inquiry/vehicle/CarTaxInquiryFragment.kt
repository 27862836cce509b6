/*
 * Runs a car tax inquiry for a plate in two server calls. callProductInquiry first converts the
 * plate to its server string and passes it to getTaxGroupList. That method either shows a picker
 * of tax groups or, if the list is empty, continues with no group. The chosen value is then sent
 * with the plate to the V2 tax inquiry, and a successful result opens the tax result screen. The
 * inquiry button is enabled only while two flags, kept up to date by the text watchers, are both
 * true.
 */
package ir.elrira.ghabzino.ui.fragment.inquiry.vehicle

import ir.elrira.ghabzino.ui.bottomSheet.SimpleDataItemsBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.CarTaxResultV2Fragment
import ir.elrira.networking.callCarTaxInquiryGetTaxGroupList
import ir.elrira.networking.callCarTaxInquiryV2
import unnamed.ApiFailure
import unnamed.InputTextChanges
import unnamed.InputViewType
import unnamed.PlateInquiry
import unnamed.PlateNumber
import unnamed.Product
import unnamed.BillProductCatalog as ProductStatusProvider
import unnamed.SimpleData
import unnamed.TaxQueryRequest

class CarTaxInquiryFragment : VehicleTaxInquiryFragment() {

    /**
     * Set by the national ID watcher and true only when the text is exactly 10 characters long, so
     * 9 or 11 characters leave the button disabled.
     */
    private var isNationalIDFilled = false
    /**
     * Set by the plate watcher from the parsed plate and combined with isNationalIDFilled each
     * time either field changes.
     */
    private var isCarPlateFilled = false

    override val product: Product
        get() = ProductStatusProvider.getProduct("CAR_TAX", mainActivity)

    /**
     * The inquiry request goes out only after getTaxGroupList calls its callback. When the
     * group-list call fails or returns no output, the tax inquiry is never sent, and only
     * failureCB hears about a failure.
     */
    override fun callProductInquiry(input: PlateNumber?, fee: Long, failureCB: (ApiFailure) -> Unit) {
        val serverCarPlate = input?.toFullServerModel()
        val carPlateStr = serverCarPlate?.toStringModel().orEmpty()
        // The tax group picked by the user (or null) is sent along with the plate
        getTaxGroupList(carPlateStr, failureCB) { taxGroup ->
            ghabzinoApiServer1.callCarTaxInquiryV2(PlateInquiry(carPlateStr, taxGroup)) {
                // With the default handler off, failures reach the caller only through the
                // failureCB passed to onFailure below.
                useDefaultFailureHandler = false
                // A null output does nothing here: no event is reported and no screen opens.
                onStart = { output ->
                    output?.let { out ->
                        reportFinalizedSuccessEvent(
                            product.eventNameAbbreviation,
                            out.totalAmount,
                            input?.carPlateSectionsAsMap,
                            null,
                            null,
                            out.inquiry.ID
                        )

                        // The result fragment is filled in with the output, source and event name
                        // before it is started.
                        start(CarTaxResultV2Fragment().apply {
                            setTaxResult(out)
                            source = "inquiry"
                            productEventName = this@CarTaxInquiryFragment.product.eventName
                        }, null)
                    }
                }
                onFailure(failureCB)
            }
        }
    }

    /**
     * Calls inquiryCallback once per successful response. The value is the picked item's tag, or
     * null when the server returns no groups. Failures go to failureCB instead of the callback.
     */
    private fun getTaxGroupList(carTaxInput: String, failureCB: (ApiFailure) -> Unit, inquiryCallback: (String?) -> Unit) {
        ghabzinoApiServer1.callCarTaxInquiryGetTaxGroupList(TaxQueryRequest(carTaxInput)) {
            useDefaultFailureHandler = false
            onStart = { output ->
                output?.let {
                    // With at least one group, the user must choose from a bottom sheet that shows
                    // each group's label. The tag of the picked item, which may be null, is
                    // forwarded.
                    if (it.taxGroupList.isNotEmpty()) {
                        SimpleDataItemsBottomSheet(
                            mainActivity,
                            "\u0627\u0646\u062a\u062e\u0627\u0628 \u06af\u0631\u0648\u0647 \u0645\u0627\u0644\u06cc\u0627\u062a\u06cc",
                            "\u06af\u0631\u0648\u0647 \u0645\u0627\u0644\u06cc\u0627\u062a\u06cc \u062e\u0648\u062f\u0631\u0648 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.",
                            it.taxGroupList.map { taxGroup ->
                                SimpleData(taxGroup.label, taxGroup.value)
                            },
                            { item, _, _ ->
                                inquiryCallback(item?.tag)
                            }
                        ).show()
                    } else {
                        // An empty group list skips the picker and runs the inquiry without a tax
                        // group.
                        inquiryCallback(null)
                    }
                }
            }
            onFailure(failureCB)
        }
    }

    /**
     * Each watcher updates its own flag and then recomputes the button state from both flags. For
     * example, a filled plate plus a 10-digit ID enables the button, and deleting one ID digit
     * disables it again.
     */
    override val inputsTextChanges: List<InputTextChanges>
        get() = listOf(
            InputTextChanges(InputViewType.NationalID, afterTextChangedCallback = {
                isNationalIDFilled = it.length == 10
                handleInquiryBtnEnable(isCarPlateFilled && isNationalIDFilled)
            }),
            InputTextChanges(InputViewType.CarPlate, afterTextChangedCallback = {
                isCarPlateFilled = PlateNumber.createFromString(it).isCarPlateFilled()
                handleInquiryBtnEnable(isCarPlateFilled && isNationalIDFilled)
            })
        )

}
