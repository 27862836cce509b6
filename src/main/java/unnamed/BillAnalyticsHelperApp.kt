/*
 * Wraps AnalyticsEvents.reportEvent calls for the top-up, identity-check (IDV), wallet and
 * pre-bill screens, each with a fixed event name, and joins texts for the app's models. Each
 * report method sends its arguments at fixed positions of reportEvent's argument list and fills
 * the positions between them with nulls. The product label always comes from a
 * ProductEventNameAbbreviation's eventProduct, unless a caller passes its own. The object keeps no
 * state, so its methods can be called in any order.
 */
package unnamed

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation

/**
 * The members of BillAnalyticsHelper that the app calls: the analytics reports of the top-up,
 * identity-check and wallet screens and the text joins of the app's models. (The library parts
 * merged into BillAnalyticsHelper stand in BillAnalyticsHelper.kt.)
 */
object BillAnalyticsHelper {
    /** The two texts joined, e.g. ("-", "spring") gives "-spring"; a null part gives "null". */
    @JvmStatic
    fun concat2(first: String?, second: String?): String = first + second

    /**
     * Appends to the caller's builder and returns all of its content, not only the two parts: a
     * builder holding "a" with ("b", "c") returns "abc" and still holds "abc" afterwards.
     */
    fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    // Null checks on the parameters are added by the compiler.
    fun checkNotNullStrings(first: String, second: String, third: String) {
    }

    fun reportBuyAgainTopUp(labelAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEvents.reportEvent("buy_again_topup", labelAbbreviation.eventProduct)
    }

    fun reportChooseHelp() {
        AnalyticsEvents.reportEvent("choose_help", "IDV")
    }

    /**
     * phoneNumber is the third argument and value the ninth; the nulls between them keep those
     * positions.
     */
    fun reportChooseIdv(phoneNumber: String, value: String?) {
        AnalyticsEvents.reportEvent("choose_IDV", null, phoneNumber, null, null, null, null, null, value)
    }

    /**
     * The event name ends with value, so value "prepaid" gives "confirm_SimType_prepaid";
     * labelAbbreviation is passed as the eighth argument.
     */
    fun reportConfirmSimType(value: String, Recorder: ProductEventNameAbbreviation, labelAbbreviation: Array<String>?) {
        AnalyticsEvents.reportEvent(
            "confirm_SimType_" + value, Recorder.eventProduct,
            null, null, null, null, null, labelAbbreviation
        )
    }

    fun reportWalletEvent(
        event: AnalyticsEvents.WalletEvents,
        labelAbbreviation: ProductEventNameAbbreviation,
        Recorder: Long?,
        source: String?,
        value: Long?,
        car: Array<String>?,
        labelGenerator: String?
    ) {
        // Arguments are passed in a different order from this method's parameters, with "wallet"
        // and a null quantity fixed. Reordering the parameters does not reorder this call.
        event.reportGoBankEvent(
            "wallet", Recorder, null, car, labelAbbreviation.eventProduct,
            value, labelGenerator, source
        )
    }

    fun reportIdvResultCreate() {
        AnalyticsEvents.reportEvent("IDV_result_create")
    }

    /**
     * message is the fourth argument, tag is sent as a one-element array in the eighth, and value
     * is the twelfth.
     */
    fun reportIdvStepTwoFail(tag: String, message: String, value: String) {
        checkNotNullStrings(tag, message, value)
        AnalyticsEvents.reportEvent(
            "IDV_steptwo_fail", null, null, message, null, null, null,
            arrayOf(tag), null, null, null, value
        )
    }

    fun reportIdvStepTwoSuccess(tag: String) {
        AnalyticsEvents.reportEvent(
            "IDV_steptwo_success", null, null, null, null, null, null,
            arrayOf(tag)
        )
    }

    /**
     * message and value take the same positions as in reportIdvStepTwoFail, but no tag array is
     * sent.
     */
    fun reportOtpIdvFail(message: String, value: String) {
        AnalyticsEvents.reportEvent(
            "otp_IDV_fail", null, null, message, null, null, null,
            null, null, null, null, value
        )
    }

    fun reportOtpRequired() {
        AnalyticsEvents.reportEvent("otp_required", "IDV")
    }

    fun reportOtpIdvSuccess() {
        AnalyticsEvents.reportEvent("otp_IDV_success")
    }

    fun reportPaymentCallbackWalletFail(labelAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEvents.reportEvent("payment_callback_wallet_fail", labelAbbreviation.eventProduct)
    }

    fun reportPaymentCallbackWalletSuccess(labelAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEvents.reportEvent("payment_callback_wallet_success", labelAbbreviation.eventProduct)
    }

    fun reportPreBillFail(
        Recorder: ProductEventNameAbbreviation,
        researchConsentHasCurrent: Long?,
        paymentType: String?,
        deps: String?,
        value: String?,
        source: String?,
        car: Array<String>?
    ) {
        // The name is built from Recorder between "prebill_" and "_fail". A non-null deps replaces
        // Recorder.eventProduct as the product label.
        AnalyticsEvents.reportEvent(
            AnalyticsEventReporter.buildAbbreviationName(Recorder, "prebill_", "_fail"),
            deps ?: Recorder.eventProduct,
            paymentType, source, researchConsentHasCurrent, null, null, car,
            null, null, null, value
        )
    }

    fun reportPreBillSuccess(
        Recorder: ProductEventNameAbbreviation,
        researchConsentHasCurrent: Long?,
        paymentType: String?,
        deps: String?,
        car: Array<String>?
    ) {
        // The name and label are built as in reportPreBillFail but with "_success", and no source
        // or value is sent.
        AnalyticsEvents.reportEvent(
            AnalyticsEventReporter.buildAbbreviationName(Recorder, "prebill_", "_success"),
            deps ?: Recorder.eventProduct,
            paymentType, null, researchConsentHasCurrent, null, null, car
        )
    }

    /**
     * phoneNumber is wrapped in a one-element array as the eighth argument; labelEnricher is the
     * fourteenth.
     */
    fun reportStartIdv(phoneNumber: String, labelEnricher: Long?) {
        AnalyticsEvents.reportEvent(
            "start_IDV", null, null, null, null, null, null,
            arrayOf(phoneNumber), null, null, null, null, null, labelEnricher
        )
    }

    fun reportTfImageDownloadSuccess(labelAbbreviation: ProductEventNameAbbreviation) {
        AnalyticsEvents.reportEvent("TFimage_download_success", labelAbbreviation.eventProduct)
    }

    /**
     * walletType may be null and is passed as the third argument.
     */
    fun reportViewWallet(walletType: String?) {
        AnalyticsEvents.reportEvent("view_wallet", null, walletType)
    }
}
