/*
 * Handles a failed inquiry result that arrives as an untyped value. For failure code GE6M76 it
 * reports a wallet event with the session start and end, then opens a ChargeWalletFragment
 * preloaded with the product, the wallet amount, the plate and a callback model, and returns. For
 * any other code it reports a finalized failure event when reportFailures is set, then notifies
 * the API server's common call status. The product is customProduct when set, else
 * productForNajiCommonLogic, and that choice is repeated at each use.
 */
package unnamed

import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment

class InquiryResultHandler(
    val screen: InquiryActivityHost,
    val sessionStart: Long,
    val sessionEnd: Long,
    val plateInfo: CarPlateNumber?,
    val reportFailures: Boolean,
    val walletAmount: Long
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // The cast throws for null or any value that is not a MenuEvent, so callers must pass a
        // MenuEvent.
        val failure = any as MenuEvent
        if (failure.failureCode == "GE6M76") {
            InquiryUtils.reportWalletEvent(
                inquiryActivityHost = screen,
                right = sessionStart,
                right2 = sessionEnd,
                left = "inservice"
            )
            // The plate is serialized to JSON only when present; otherwise the first callback
            // field is null.
            val callbackModel = NajiCallBackModel(
                plateInfo?.let { JsonConverter.toJson(it) },
                "FULL_INQUIRY",
                null,
                (screen.customProduct ?: screen.productForNajiCommonLogic).name,
                InquiryUtils.getInquiryTypeName(screen),
                (screen.customProduct ?: screen.productForNajiCommonLogic).title,
                (screen.customProduct ?: screen.productForNajiCommonLogic).eventNameAbbreviation
            )
            screen.activityForNajiCommonLogic.start(
                ChargeWalletFragment().apply {
                    setPrimaryValuesForChargeWallet(
                        product = screen.customProduct
                            ?: screen.productForNajiCommonLogic,
                        defaultAmount = walletAmount,
                        najiCallBackModel = callbackModel,
                        input = plateInfo,
                        inquiryType = InquiryUtils.getInquiryTypeName(screen),
                        najiCommonLogic = screen,
                        customEventName = when (InquiryUtils.getInquiryTypeName(screen)) {
                            "TrafficFinesInquiryGetImage", "TrafficFinesWithImageInquiryGetImage" -> {
                                "TFimage"
                            }

                            "CarAnnualTollBillFileRegistration" -> {
                                "register"
                            }

                            else -> null
                        }
                    )
                },
                null
            )
            // Returning here skips both the failure report and the notifyStart call below.
            return
        }
        // Plate-based traffic fines products send details, the no-detail ones send summary, and
        // others send null items; inputValuesMap is null when the plate's first section is null or
        // empty.
        if (reportFailures) {
            screen.reportFinalizedFailEvent(
                eventNameAbbreviation = (screen.customProduct
                    ?: screen.productForNajiCommonLogic).eventNameAbbreviation,
                message = failure.failureMessage,
                errorCode = failure.failureCode,
                items = when ((screen.customProduct
                    ?: screen.productForNajiCommonLogic).name) {
                    "TRAFFIC_FINES" -> arrayOf("details")
                    "TRAFFIC_FINES_BY_PLATE",
                    "TRAFFIC_FINES_BY_PLATE_MOTOR" -> arrayOf("details")

                    "TRAFFIC_FINES_BY_PLATE_NO_DETAIL",
                    "TRAFFIC_FINES_BY_PLATE_NO_DETAIL_MOTOR" -> {
                        arrayOf("summary")
                    }
                    else -> null
                },
                inputValuesMap =
                if (plateInfo?.plateNumberSection01.isNullOrEmpty()) null else plateInfo?.carPlateSectionsAsMap,
                null
            )
        }
        // The safe call makes this do nothing when commonCallStatus is null.
        screen.activityForNajiCommonLogic.ghabzinoApiServer1.commonCallStatus?.notifyStart(failure)
    }
}
