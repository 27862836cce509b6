/*
 * Shows a traffic fines inquiry result as a selectable list and runs the paid flow that fetches a
 * fine's images. The caller passes the result, vehicle type, warning flag and description through
 * the setters, and onCreate builds the list from that result. The list's image request calls
 * continueProcedure. It checks for a recent inquiry, prices one image and sometimes all images,
 * and shows a terms sheet. Then it either charges the wallet or calls callProductInquiry, whose
 * failures go to the handler built by returnFailure. The confirm button adds the selected fines to
 * the cart, first showing a warning sheet when the screen was opened from history.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseResultMultiViewFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.GalleryBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.InfoBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.TrafficFineGetImageTermsAndConditionsBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.TrafficFinesGetImageErrorBottomSheet
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.MotorTrafficFinesInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.TrafficFinesDetailsInquiryFragment
import ir.elrira.networking.callCheckRecentlyInquiryStatus
import ir.elrira.networking.callTrafficFinesInquiryGetImage
import unnamed.ApiFailure
import unnamed.BaseResultBottomContentBinding
import unnamed.BillProductCatalog
import unnamed.CarPlateNumber
import unnamed.CreditCheckOutput2
import unnamed.InquiryActivityHost
import unnamed.InquiryInput2
import unnamed.InquiryResultHandler
import unnamed.PaymentItemAdapter
import unnamed.PlateDetailsOutput
import unnamed.Product
import unnamed.QueueObject
import unnamed.SpanText
import unnamed.TrafficFineCounts
import unnamed.TrafficFineItemRequest
import unnamed.TrafficFinesDetail
import unnamed.Inquiry
import unnamed.VehicleType
import unnamed.configureDefaultSetting
import unnamed.formatAmount
import unnamed.getDestinationFragmentByInquiryType
import unnamed.showText

/**
 * Implements InquiryActivityHost and the traffic fine image events so the shared inquiry and
 * payment logic can call back into this screen. The list is built from the result present when
 * onCreate runs, while the amount getters read result each time they are called.
 */
class TrafficFinesResultDetailsFragment : BaseResultMultiViewFragment(), InquiryActivityHost,
    AnalyticsEvents.TrafficFineImageEvents {

    /**
     * Inquiry output behind the list rows, the totals, the inquiry record and the image count.
     * With null, the list is empty and every amount and count comes out as zero.
     */
    private var result: PlateDetailsOutput? = null
    /**
     * Picks the screen opened by the warning sheet's new-inquiry button and the vehicle type given
     * to the details inquiry. Null falls back to Car in the details case and opens nothing in the
     * warning sheet.
     */
    private var vehicleType: VehicleType? = null
    override var customInquiryType: String? = null
    /**
     * Selects which catalog key productForNajiCommonLogic looks up.
     */
    private var isDetailsInquiryWithImages: Boolean = false
    /**
     * The confirm button shows the warning sheet first only when this is true,
     * paymentWarningDescription is non-null and source is "history". Null behaves like false.
     */
    private var paymentWarning: Boolean? = false
    private var paymentWarningDescription: String? = null

    override val cartIconVisibility: Boolean
        get() = true

    /**
     * Requests the fine's images using the item unique ID from input, or an empty ID when input or
     * the ID is null. fee is used only when reporting a wallet payment failure.
     */
    override fun callProductInquiry(
        input: CarPlateNumber?,
        fee: Long,
        failureCB: (ApiFailure) -> Unit
    ) {
        ghabzinoApiServer1.callTrafficFinesInquiryGetImage(
            TrafficFineItemRequest(input?.trafficFineItemUniqueID ?: "")
        ) {
            enabled = false

            // The onStart block receives the response. A non-null output logs the download success
            // and opens the gallery with the plate and vehicle image URLs; a null output does
            // nothing.
            onStart = { output ->
                if (output != null) {
                    reportTFImageDownloadSuccessEvent(productEventNameAbbreviation)
                    GalleryBottomSheet(mainActivity, output.plateImageUrl, output.vehicleImageUrl).show()
                }
            }

            // Each failure is reported once: GE6M76 as a wallet payment failure that includes the
            // fee, any other code as an image download failure. Then GS3N54 offers the detailed
            // inquiry screen prefilled with the plate, the vehicle type (defaulting to Car) and
            // "detail_result" as referer. GS3N55 offers a new inquiry. All other codes go to
            // failureCB.
            onEnd = { failure ->
                if (failure.failureCode == "GE6M76") {
                    reportWalletPaymentFailEvent(
                        productEventNameAbbreviation,
                        failure.failureMessage,
                        failure.failureCode,
                        fee
                    )
                } else {
                    reportTFImageDownloadFailEvent(
                        productEventNameAbbreviation,
                        failure.failureMessage,
                        failure.failureCode
                    )
                }

                when (failure.failureCode) {
                    "GS3N54" -> TrafficFinesGetImageErrorBottomSheet(
                        mainActivity,
                        description = failure.failureMessage,
                        filledButtonText = "استعلام خلافی با جزئیات",
                        onFilledButtonClicked = {
                            setHasPayButtonClicked(false)
                            val detailsInquiryFragment = TrafficFinesDetailsInquiryFragment()
                            detailsInquiryFragment.plateNumber = inquiryHistory?.carPlateNumber
                            detailsInquiryFragment.refererForChooseEvent = "detail_result"
                            detailsInquiryFragment.mVehicleType = vehicleType ?: VehicleType.Car
                            start(detailsInquiryFragment, null)
                        }
                    ).show()

                    "GS3N55" -> TrafficFinesGetImageErrorBottomSheet(
                        mainActivity,
                        description = failure.failureMessage,
                        filledButtonText = "استعلام جدید",
                        onFilledButtonClicked = {
                            inquiryHistory?.type?.let { type ->
                                getDestinationFragmentByInquiryType(type)?.let {
                                    // Opens the inquiry screen mapped from the stored inquiry
                                    // type. If the inquiry, its type or the mapped fragment is
                                    // null, the button does nothing.
                                    start(it, null)
                                }
                            }
                        }
                    ).show()

                    else -> failureCB(failure)
                }
            }
        }
    }

    override fun onOtpBottomSheetDetached() {
    }

    override fun startOtpReader(otpBottomSheet: EnterOTPBottomSheet?) {
    }

    /**
     * The flag chooses between two catalog keys. The chosen product's inquiryType is also what
     * checkRecentlyInquiryStatus sends, so changing the flag changes both the shared logic's
     * product and the recent-inquiry check.
     */
    override val productForNajiCommonLogic: Product get() {
        return BillProductCatalog.getProduct(
            if (isDetailsInquiryWithImages) "NajiTrafficFinesWithImageInquiryGetImage" else "NajiTrafficFinesResultImages",
            mainActivity
        )
    }

    /**
     * Inquiry record of the result, read for the plate, the inquiry type and the ID used in cart
     * entries; null until a result is set.
     */
    override val inquiryHistory: Inquiry? get() = result?.inquiry

    /**
     * totalImageCount converted to Int, or 0 with no result. In continueProcedure, exactly 1
     * selects the single-image sheet, and any other count, 0 included, selects the one-or-all
     * choice. checkWalletBalanceForChargeOrPay reports this count in its go-bank events.
     */
    fun getTrafficFineBillImagesCount(): Int = result?.totalImageCount?.toInt() ?: 0

    /**
     * Records acceptance of the payment rules with "charge", then delegates to the
     * InquiryActivityHost implementation, which is named explicitly through
     * super<InquiryActivityHost>.
     */
    override fun chargeWallet(
        input: CarPlateNumber?,
        neededCreditAmount: Long,
        shouldTriggerContinueProcedure: Boolean,
        inAppChargeSuccessCallback: (() -> Unit)?
    ) {
        reportAcceptPaymentRulesEvent("charge")
        super<InquiryActivityHost>.chargeWallet(
            input,
            neededCreditAmount,
            shouldTriggerContinueProcedure,
            inAppChargeSuccessCallback
        )
    }

    /**
     * Asks the server whether this product's inquiry type was already run for the item ID. The
     * callback gets true only for a non-null output whose HasRecentInquiry is set. A false flag, a
     * null output or any failure yields false, which sends continueProcedure to the pre-check
     * path.
     */
    private fun checkRecentlyInquiryStatus(
        input: CarPlateNumber?,
        callback: (Boolean) -> Unit
    ) {
        ghabzinoApiServer2.callCheckRecentlyInquiryStatus(
            InquiryInput2(
                productForNajiCommonLogic.inquiryType,
                input?.trafficFineItemUniqueID ?: ""
            )
        ) {
            enabled = false
            silentCall = true

            onStart = { output ->
                if (output != null && output.HasRecentInquiry)
                    callback(true)
                else
                    callback(false)
            }

            onEnd = {
                callback(false)
            }
        }
    }

    /**
     * On the warning path, a sheet that cannot be dismissed offers to continue to the cart or to
     * start a new inquiry. Otherwise the selection goes straight to the cart.
     */
    override fun onConfirmAndContinueBtnClicked() {
        // A local copy lets the null check below smart-cast the value for SpanText.
        val paymentWarningDescription = paymentWarningDescription
        if (source == "history" && paymentWarning == true && paymentWarningDescription != null) {
            val paymentWarningBottomSheet = InfoBottomSheet(
                mainActivity,
                "توجه",
                description = SpanText(paymentWarningDescription),
                filledBtnText = "ادامه",
                onFilledBtnClicked = {
                    addToCart()
                },
                outlinedBtnText = "استعلام جدید",
                onOutlinedBtnClicked = {
                    val currentVehicleType = vehicleType
                    if (currentVehicleType == VehicleType.Car) {
                        // Car opens the car inquiry and Motor the motor inquiry, both with
                        // "history" as referer. Null or any other type leaves the button without
                        // action.
                        val inquiryFragment = CarTrafficFinesInquiryFragment()
                        inquiryFragment.refererForChooseEvent = "history"
                        start(inquiryFragment, null)
                    } else if (currentVehicleType == VehicleType.Motor) {
                        val inquiryFragment = MotorTrafficFinesInquiryFragment()
                        inquiryFragment.refererForChooseEvent = "history"
                        start(inquiryFragment, null)
                    }
                },
                isCancelable = false
            )

            paymentWarningBottomSheet.show()
        } else
            addToCart()
    }

    /**
     * Builds one QueueObject per selected detail from its bill ID, the inquiry ID, its payment ID
     * and its amount, then hands them to addBillsToCart. A null result or null details adds
     * nothing. An empty selection still calls addBillsToCart with an empty list.
     */
    private fun addToCart() {
        val result = this.result ?: return

        result.details?.let { detailsList ->
            val list: ArrayList<QueueObject> = ArrayList()

            detailsList.filter {
                it.isSelected
            }.forEach {
                list.add(
                    QueueObject(it.billID, result.inquiry.ID, it.paymentID, it.amount)
                )
            }

            addBillsToCart(list)
        }
    }

    override val activityForNajiCommonLogic: BaseActivity<*> get() {
        return mainActivity
    }

    override val customProduct: Product? get() {
        return null
    }

    /**
     * Example: 3 images, a positive total and a call from the list row (isFromInquiry true).
     * Direct payment is skipped, the count is not 1, so a second pre-check for 3 images runs and
     * the sheet offers both prices. The chosen output then goes to
     * checkWalletBalanceForChargeOrPay.
     */
    override fun continueProcedure(
        input: CarPlateNumber?,
        isFromInquiry: Boolean,
        shouldTriggerFinalizedEvent: Boolean
    ) {
        checkRecentlyInquiryStatus(input) { hasRecentInquiry ->
            if (hasRecentInquiry) {
                // A recent inquiry of the same type skips pricing entirely. The request passes
                // zero as the fee and as every amount of the failure handler.
                callProductInquiry(input, 0L, returnFailure(0L, 0L, 0L, input, shouldTriggerFinalizedEvent))
            } else {
                callInquiryProductsPreCheck { preCheckOutput ->
                    if (preCheckOutput.totalAmount > 0L) {
                        // Paying without a sheet needs both enough credit and a call that is not
                        // from the inquiry list. The list's image button passes true, so a paid
                        // pre-check there always leads to a terms sheet.
                        if (!preCheckOutput.insufficientCreditBalanceAmount && !isFromInquiry) {
                            reportAcceptPaymentRulesEvent("payment")
                            reportGoBankEvent(
                                preCheckOutput.unitAmount,
                                preCheckOutput.feeAmount,
                                source,
                                null,
                                null,
                                1
                            )
                            callProductInquiry(
                                input,
                                preCheckOutput.totalAmount,
                                returnFailure(
                                    preCheckOutput.totalAmount,
                                    preCheckOutput.feeAmount,
                                    preCheckOutput.neededCreditAmount,
                                    input,
                                    shouldTriggerFinalizedEvent
                                )
                            )
                        } else if (getTrafficFineBillImagesCount() == 1) {
                            // Single image: once the terms are accepted, insufficient credit
                            // starts a wallet charge for neededCreditAmount with false for
                            // shouldTriggerContinueProcedure. Sufficient credit records rule
                            // acceptance and requests images for totalAmount. Both cases report a
                            // go-bank event with count 1.
                            showTrafficFineGetImageTermsAndConditionsBottomSheet(preCheckOutput) {
                                if (preCheckOutput.insufficientCreditBalanceAmount) {
                                    chargeWallet(input, preCheckOutput.neededCreditAmount, false)
                                    reportGoBankEvent(
                                        preCheckOutput.unitAmount,
                                        preCheckOutput.feeAmount,
                                        source,
                                        null,
                                        null,
                                        1
                                    )
                                } else {
                                    reportAcceptPaymentRulesEvent("payment")
                                    reportGoBankEvent(
                                        preCheckOutput.unitAmount,
                                        preCheckOutput.feeAmount,
                                        source,
                                        null,
                                        null,
                                        1
                                    )
                                    callProductInquiry(
                                        input,
                                        preCheckOutput.totalAmount,
                                        returnFailure(
                                            preCheckOutput.totalAmount,
                                            preCheckOutput.feeAmount,
                                            preCheckOutput.neededCreditAmount,
                                            input,
                                            shouldTriggerFinalizedEvent
                                        )
                                    )
                                }
                            }
                        } else {
                            // Pre-check again for all images so the user can choose between one and all
                            callInquiryProductsPreCheck(getTrafficFineBillImagesCount().toLong()) { allImagesPreCheckOutput ->
                                showTrafficFineGetImageTermsAndConditionsBottomSheet(
                                    preCheckOutput,
                                    allImagesPreCheckOutput
                                ) { isAllImagesSelected ->
                                    if (isAllImagesSelected)
                                        // The sheet's flag decides which pre-check's amounts are
                                        // charged or paid: the all-images output when true, the
                                        // single-image output otherwise.
                                        checkWalletBalanceForChargeOrPay(
                                            input,
                                            allImagesPreCheckOutput,
                                            shouldTriggerFinalizedEvent
                                        )
                                    else
                                        checkWalletBalanceForChargeOrPay(
                                            input,
                                            preCheckOutput,
                                            shouldTriggerFinalizedEvent
                                        )
                                }
                            }
                        }
                    } else {
                        // A total of zero or less skips every sheet and the balance check. The
                        // request then passes the pre-check fee amount as its fee argument.
                        val failureCallback = returnFailure(
                            preCheckOutput.totalAmount,
                            preCheckOutput.feeAmount,
                            preCheckOutput.neededCreditAmount,
                            input,
                            shouldTriggerFinalizedEvent
                        )
                        callProductInquiry(input, preCheckOutput.feeAmount, failureCallback)
                    }
                }
            }
        }
    }

    override val itemsForGoBankEvent: Array<String>? = null

    fun setPaymentWarning(paymentWarning: Boolean?) {
        this.paymentWarning = paymentWarning
    }

    fun setPaymentWarningDescription(paymentWarningDescription: String?) {
        this.paymentWarningDescription = paymentWarningDescription
    }

    /**
     * Builds an InquiryResultHandler that serves as the failure callback for callProductInquiry.
     * Callers pass the pre-check fee as creditAmount. The handler takes its arguments in a
     * different order from this signature, with neededCredit last.
     */
    override fun returnFailure(
        totalAmount: Long,
        creditAmount: Long,
        neededCredit: Long,
        startProcedureInput: CarPlateNumber?,
        showConfirmAndProceedAnimation: Boolean
    ): (ApiFailure) -> Unit = InquiryResultHandler(
        this,
        totalAmount,
        creditAmount,
        startProcedureInput,
        showConfirmAndProceedAnimation,
        neededCredit
    )

    /**
     * Sum of all fines in the result, or 0 with no result, so it never returns null despite its
     * nullable type.
     */
    override val totalDebtAmount: Long? get() {
        return result?.totalAmount ?: 0L
    }

    /**
     * Zero when no detail is payable, which includes having no details at all. For example, 3
     * details with 3 not payable compares 3 with 3 and gives 0. 3 details with 1 not payable gives
     * the sum of the other 2.
     */
    override val totalPaymentAmount: Long? get() =
        if ((result?.details?.size ?: 0) == (result?.details?.filter {
                !it.isValidForPayment
            }?.size ?: 0))
            0L else getTotalAmount()

    /**
     * Sums itemAmount over every payable detail, whether selected or not. Returns 0 when result or
     * details is null.
     */
    private fun getTotalAmount(): Long {
        result?.details?.let { detailsList ->
            return detailsList.filter { detailsItem ->
                detailsItem.isValidForPayment
            }.sumOf { detailsItem ->
                detailsItem.itemAmount
            }
        }

        return 0L
    }

    fun setDetailsInquiryWithImages(detailsInquiryWithImages: Boolean) {
        isDetailsInquiryWithImages = detailsInquiryWithImages
    }

    /**
     * Fills in the product abbreviation and forwards to the two-argument event method.
     */
    private fun reportAcceptPaymentRulesEvent(message: String) =
        reportAcceptPaymentRulesEvent(productEventNameAbbreviation, message)

    /**
     * Used by both choices of the one-or-all sheet. Insufficient credit starts a wallet charge for
     * neededCreditAmount. Otherwise rule acceptance is recorded and images are requested for
     * totalAmount. Both branches report getTrafficFineBillImagesCount as the go-bank count,
     * whichever output was passed in.
     */
    private fun checkWalletBalanceForChargeOrPay(
        input: CarPlateNumber?,
        preCheckOutput: CreditCheckOutput2,
        shouldTriggerFinalizedEvent: Boolean
    ) {
        if (preCheckOutput.insufficientCreditBalanceAmount) {
            chargeWallet(input, preCheckOutput.neededCreditAmount, false)

            reportGoBankEvent(
                preCheckOutput.unitAmount,
                preCheckOutput.feeAmount,
                source,
                null,
                null,
                getTrafficFineBillImagesCount()
            )
        } else {
            reportAcceptPaymentRulesEvent("payment")

            reportGoBankEvent(
                preCheckOutput.unitAmount,
                preCheckOutput.feeAmount,
                source,
                null,
                null,
                getTrafficFineBillImagesCount()
            )

            callProductInquiry(
                input,
                preCheckOutput.totalAmount,
                returnFailure(
                    preCheckOutput.totalAmount,
                    preCheckOutput.feeAmount,
                    preCheckOutput.neededCreditAmount,
                    input,
                    shouldTriggerFinalizedEvent
                )
            )
        }
    }

    /**
     * The all-images output defaults to null for the single-image case. The sheet gets the image
     * count and both outputs and calls back with whether all images were chosen.
     */
    private fun showTrafficFineGetImageTermsAndConditionsBottomSheet(
        outputInquiryProductsPreCheckForSingleImage: CreditCheckOutput2,
        outputInquiryProductsPreCheckForAllImages: CreditCheckOutput2? = null,
        callback: (Boolean) -> Unit
    ) {
        TrafficFineGetImageTermsAndConditionsBottomSheet(
            mainActivity,
            getTrafficFineBillImagesCount(),
            outputInquiryProductsPreCheckForAllImages,
            outputInquiryProductsPreCheckForSingleImage,
            callback
        ).show()
    }

    fun setVehicleType(vehicleType: VehicleType?) {
        this.vehicleType = vehicleType
    }

    fun setResult(result: PlateDetailsOutput?) {
        this.result = result
    }

    /**
     * Example: 5 details with 4 payable enable continue and give 6 rows: a header counting 4 of 5,
     * then all 5 details.
     */
    override fun onCreate() {
        super.onCreate()

        // Continue stays disabled when result or details is null or no detail is payable.
        enableContinueBtn(
            result?.details?.filter {
                it.isValidForPayment
            }?.size?.let {
                it > 0
            } ?: false
        )

        val items: ArrayList<Any> = ArrayList()

        // The first item is the header holding the selected and total fine counts
        items.add(
            TrafficFineCounts(
                result?.details?.filter {
                    it.isValidForPayment
                }?.size ?: 0,

                result?.details?.size ?: 0
            )
        )

        items.addAll(result?.details ?: emptyList())

        val weekDayBinding = mainContentViewBinding

        weekDayBinding.paymentList.configureDefaultSetting()

        // The adapter's callbacks, in order, handle select-all, the amount refresh, the
        // continue-button state, the image request and a row click. Each callback looks the
        // adapter up again through the binding.
        weekDayBinding.paymentList.adapter = PaymentItemAdapter(items, { isSelectAll ->
            (weekDayBinding.paymentList.adapter as? PaymentItemAdapter)?.let { rvAdapter ->
                val trafficFineCounts = items[0] as? TrafficFineCounts

                // After selecting or clearing all rows, the header is rebuilt: total from all
                // details, selected from the selected items that are payable TrafficFinesDetail
                // rows.
                if (isSelectAll)
                    rvAdapter.selectAll()
                else
                    rvAdapter.clearSelection()

                val selectedItems = (weekDayBinding.paymentList.adapter as? PaymentItemAdapter)?.getSelectedItems()

                trafficFineCounts?.run {
                    totalCount = result?.details?.size ?: 0

                    selectedCount = selectedItems?.filter {
                        (it as? TrafficFinesDetail)?.isValidForPayment == true
                    }?.size ?: 0

                    rvAdapter.updateHeader(this)
                }
            }
        }, {
            (weekDayBinding.paymentList.adapter as? PaymentItemAdapter)?.let { rvAdapter ->
                val totalAmount = rvAdapter.getSelectedItems().sumOf {
                    it.itemAmount
                }

                (bottomContentViewBinding as? BaseResultBottomContentBinding)?.let {
                    // Shows the sum of itemAmount over the selected items, but only when the
                    // bottom binding is a BaseResultBottomContentBinding.
                    showText(it.tvAmount, formatAmount(totalAmount))
                }
            }
        }, { isEnabled ->
            enableContinueBtn(isEnabled)
        }, { input ->
            reportTFImageDownloadEvent(productEventNameAbbreviation, source)
            // Logs the image download event, then runs continueProcedure with isFromInquiry true.
            continueProcedure(input, true)
        }) { paymentItem, position ->
            (paymentItem as? TrafficFinesDetail)?.takeIf { it.isValidForPayment }?.let { detail ->
                (weekDayBinding.paymentList.adapter as? PaymentItemAdapter)?.let { rvAdapter ->
                    rvAdapter.toggleItem(position, detail.id)

                    // Only payable TrafficFinesDetail rows are toggled by id; clicks on the header
                    // or on rows that are not payable change nothing.
                    val selectedItems = (weekDayBinding.paymentList.adapter as? PaymentItemAdapter)?.getSelectedItems()

                    val trafficFineCounts = items[0] as? TrafficFineCounts

                    trafficFineCounts?.run {
                        // Here the selected count is every selected item, unfiltered, and the
                        // total is the header's existing value. Both are written into the
                        // adapter's first item before row 0 is redrawn.
                        val selectedCount = selectedItems?.size ?: 0

                        (rvAdapter.items[0] as? TrafficFineCounts)?.let {
                            it.totalCount = totalCount
                            it.selectedCount = selectedCount
                        }
                        rvAdapter.notifyItemChanged(0)
                    }

                    // Shows the new selected sum in the bottom amount text, as the amount callback
                    // does; nothing changes if the selection is null or the binding cast fails.
                    selectedItems?.sumOf {
                        it.itemAmount
                    }?.let { totalAmount ->
                        (bottomContentViewBinding as? BaseResultBottomContentBinding)?.let {
                            showText(it.tvAmount, formatAmount(totalAmount))
                        }
                    }
                }
            }
        }
    }
}
