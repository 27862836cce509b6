/*
 * Runs the annual vehicle toll bill inquiry in up to two server steps, starting from
 * inquireCarAnnualTollBill. When the plate inquiry has no tax group ID, the vehicle's tax groups
 * are fetched first; a single group is used directly, otherwise the user picks one from a sheet.
 * The bill request then opens the result screen on success, while failures may show a register
 * sheet, ask for an engine number and retry, or go to the common failure handling. The same
 * CarPlateInquiry object is mutated (taxGroupID, engineNumber) and reused, so values set in one
 * step carry into every later request.
 */
package ir.elrira.ghabzino.helper

import analytics.AnalyticsEvent
import analytics.productTypeOf
import unnamed.PlateVinInput as InquiryRequest
import unnamed.BillInquiryOutput5 as InquiryResponse
import unnamed.VehicleIdentityInput as TaxGroupListRequest
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.ErrorBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.SimpleDataItemsBottomSheet
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryFileFillingFragment
import ir.elrira.ghabzino.ui.fragment.result.CarAnnualResultFragment
import ir.elrira.networking.callCarAnnualTollBillInquiryGetTaxGroupListV2
import model.CarPlateInquiry
import model.DataItem
import model.ExtraInfoItem
import ir.elrira.ghabzino.ui.base.navigate
import unnamed.AnalyticsLogger.logEvent
import unnamed.ApiFailure
import unnamed.LifecycleCallbacks

// The server this inquiry goes to, and its common failure handling, under the names this file uses.
private val BaseActivity<*>.api get() = ghabzinoApiServer1
private val BaseActivity<*>.commonCallStatus get() = ayanCommonCallingStatus
/**
 * Failures that no branch handles are handed on through notifyStart of the callbacks object.
 */
private fun LifecycleCallbacks.dispatchFail(failure: ApiFailure) = notifyStart(failure)

/**
 * Sends the bill request for an inquiry whose tax group is already settled, and may call itself
 * again after collecting an engine number.
 */
private fun callCarAnnualTollBillInquiry(activity: BaseActivity<*>, carPlateInquiry: CarPlateInquiry, productEventName: String) {

    // Read once per call and shared by both callbacks and the result screen, so success events,
    // failure events and the result all carry the same plate sections.
    var mapToPass = carPlateInquiry.carPlateSectionsAsMap

    // The request body has a null first field and the inquiry's full server model, in string form,
    // as the second.
    activity.api
        .call<InquiryResponse>(
            "CarAnnualTollBillInquiryV2",
            InquiryRequest(null, carPlateInquiry.toFullServerModel().toStringModel())
        ) {
            showProgress = false
            onSuccess {

                // Payment status and amount are read null-safely, since the response itself may be
                // null.
                logEvent(
                    AnalyticsEvent(
                        "${productEventName}_steptwo_success",
                        true,
                        productTypeOf(productEventName),
                        null,
                        it?.bill?.PaymentStatus,
                        it?.bill?.amount,
                        null, null, null, null, null, null, null, null,
                        mapToPass
                    )
                )
                // When this check returns 1 the callback throws here, so the result screen is
                // never opened.
                if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                    throw Exception("No configuration found.")
                }

                // The response is passed on as is, including when it is null.
                activity.navigate(CarAnnualResultFragment().apply {
                    output = it
                    this.productEventName = productEventName
                    this.inputValuesMap = mapToPass
                })


            }
            onFailure {

                // Failure events carry the message in the fifth slot and the code in the
                // fourteenth, next to the plate section map.
                logEvent(
                    AnalyticsEvent(
                        "${productEventName}_steptwo_fail",
                        true,
                        productTypeOf(productEventName),
                        null,
                        it.failureMessage,
                        null, null, null, null, null, null, null, null,
                        it.failureCode,
                        mapToPass
                    )
                )
                if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                    throw Exception("No configuration found.")
                }

                // The failure code chooses between registering the vehicle, asking for more data
                // and the common handling.
                when (it.failureCode) {


                    "GS3N51", "GS3N52" -> {
                        // For these two codes a sheet the user cannot dismiss offers registration;
                        // its button logs a start event and opens the file filling form instead of
                        // retrying the inquiry.
                        ErrorBottomSheet(activity,
                            it.failureMessage,
                            icon = R.drawable.ic_typed_error_neutral,
                            cancelable = false,
                            buttonText = "ثبت اطلاعات از طریق قبضینو",
                            buttonOnClick = {
                                logEvent(
                                    AnalyticsEvent(
                                        "start_${productEventName}_register",
                                        false,
                                        productTypeOf(productEventName),
                                        null, null, null, null, null, null, null, null, null, null, null, null
                                    )
                                )
                                if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                                    throw Exception("No configuration found.")
                                }

                                activity.navigate(CarAnnualTollInquiryFileFillingFragment())
                            }
                        ).show()
                    }
                    "GE2M47" -> {

                        // This code means more data is needed, so an input sheet the user cannot
                        // dismiss asks for the engine number of the shown plate.
                        InfoBottomSheet(activity, "اطلاعات خودرو", "شماره موتور", null, ExtraInfoItem(
                            title = "شماره موتور مربوط به پلاک ${carPlateInquiry.toShowString()} را وارد کنید."
                        ), "تایید و ادامه", {

                            // Stored on the shared inquiry object, so this retry and any later
                            // request send the entered number.
                            carPlateInquiry.engineNumber = it

                            // If the server answers GE2M47 again, the sheet is shown again;
                            // nothing here bounds the number of rounds.
                            callCarAnnualTollBillInquiry(activity, carPlateInquiry, productEventName)

                        }, isCancelable = false, hasInput = true).show()

                    }
                    else -> {
                        // The safe call skips the handling entirely when the common status object
                        // is null.
                        activity.api.commonCallStatus?.dispatchFail(it)
                    }
                }
            }
        }
}


/**
 * Entry point: decides whether the tax group step is needed before the bill request.
 */
fun inquireCarAnnualTollBill(
    activity: BaseActivity<*>,
    carPlateInquiry: CarPlateInquiry,
    productEventName: String
) {
    // Only a non-null, non-empty ID skips the lookup; for example, null or "" both lead to
    // fetching the group list first.
    if (carPlateInquiry.taxGroupID.isNullOrEmpty()
            .not()
    ) {
        callCarAnnualTollBillInquiry(activity, carPlateInquiry, productEventName)
    } else {
        // The lookup key is the national ID, the plate as a string and the VIN, each null replaced
        // by an empty string.
        activity.api
            .callCarAnnualTollBillInquiryGetTaxGroupListV2(
                TaxGroupListRequest(
                    carPlateInquiry.nationalID.orEmpty(),
                    carPlateInquiry.toStringPlate().orEmpty(),
                    carPlateInquiry.VIN.orEmpty()
                )
            ) {
                showProgress = false
                onSuccess {
                    // A null response ends the flow silently, with no sheet and no bill request.
                    it?.let {
                        // With exactly one group the user is not asked; a list of zero or several
                        // groups goes to the picker, so an empty list shows a sheet with no items.
                        if (it.taxGroupList.size == 1) {
                            carPlateInquiry.taxGroupID = it.taxGroupList.first().value
                            callCarAnnualTollBillInquiry(
                                activity,
                                carPlateInquiry,
                                productEventName
                            )
                        } else {
                            // Picking an item logs a confirm event, runs the detection check,
                            // stores the item's tag as the tax group ID and then sends the bill
                            // request.
                            SimpleDataItemsBottomSheet(
                                activity,
                                title = "انتخاب گروه مالیاتی",
                                description = "گروه مالیاتی خودرو را انتخاب کنید.",
                                items = it.taxGroupList
                                    .map {
                                        // Each group's key becomes the shown name, and a null
                                        // value becomes an empty string.
                                        DataItem(
                                            displayName = it.key,
                                            value = it.value.orEmpty()
                                        )
                                    },
                                onItemClickListener = { item, date, dateString ->
                                    logEvent(
                                        AnalyticsEvent(
                                            "confirm_tax_group",
                                            false,
                                            productTypeOf(productEventName),
                                            null, null, null, null, null, null, null, null, null, null, null, null
                                        )
                                    )
                                    if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                                        throw Exception("No configuration found.")
                                    }

                                    carPlateInquiry.taxGroupID = item?.tag

                                    callCarAnnualTollBillInquiry(
                                        activity,
                                        carPlateInquiry,
                                        productEventName
                                    )
                                }
                            ).show()
                        }
                    }
                }
                // Lookup failures reuse the registration branch; every other code goes straight to
                // the common handling, without a null check here.
                onFailure {

                    when (it.failureCode) {


                        "GS3N51", "GS3N52" -> {
                            ErrorBottomSheet(activity,
                                it.failureMessage,
                                icon = R.drawable.ic_typed_error_neutral,
                                cancelable = false,
                                buttonText = "ثبت اطلاعات از طریق قبضینو",
                                buttonOnClick = {
                                    logEvent(
                                        AnalyticsEvent(
                                            "start_${productEventName}_register",
                                            false,
                                            productTypeOf(productEventName),
                                            null, null, null, null, null, null, null, null, null, null, null, null
                                        )
                                    )
                                    if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                                        throw Exception("No configuration found.")
                                    }

                                    activity.navigate(CarAnnualTollInquiryFileFillingFragment())
                                }
                            ).show()
                        }


                        else -> {
                            activity.commonCallStatus.dispatchFail(it)
                        }
                    }
                    // Logged only after the sheet or the common handling has already run, under
                    // the same step-two failure name as the bill request, with the section map
                    // read afresh.
                    logEvent(
                        AnalyticsEvent(
                            "${productEventName}_steptwo_fail",
                            true,
                            productTypeOf(productEventName),
                            null,
                            it.failureMessage,
                            null, null, null, null, null, null, null, null,
                            it.failureCode,
                            carPlateInquiry.carPlateSectionsAsMap
                        )
                    )
                    // Because it runs last, a throw here comes after the failure has already been
                    // shown to the user.
                    if (AnalyticsHelper.isFridaOrRootDetected() == 1) {
                        throw Exception("No configuration found.")
                    }

                }
            }
    }

}
