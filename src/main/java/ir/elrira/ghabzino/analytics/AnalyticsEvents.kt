/*
 * Defines the app's analytics event names and the methods that screens call to log them. Screens
 * implement the nested interfaces and call their default methods. Each one either forwards its
 * values to AnalyticsEventReporter, BillAnalyticsHelper or LoginAnalytics, or builds an event name
 * itself and calls reportEvent. reportEvent packs every field into a PurchaseAnalyticsEvent and
 * sends it, catching any Exception, and then runs a device check that can file a fixed error
 * report. Several interfaces extend PaymentEvents, ProductEvents or InquiryEvents, so a screen
 * also gets their go-bank and payment-callback overloads, and the constant objects at the end hold
 * the strings for referer, items, gatewayType, customProduct and message fields.
 */
package ir.elrira.ghabzino.analytics

import android.content.Context
import ir.elrira.ghabzino.helper.AnalyticsHelper
import ir.dorravo.attribution.AttributionData
import unnamed.AnalyticsEventReporter
import unnamed.BillAnalyticsHelper
import unnamed.Errors
import unnamed.FlowStep
import unnamed.LoginAnalytics
import unnamed.ApiFailure
import unnamed.PurchaseAnalyticsEvent

/**
 * A singleton, so the constants, the nested objects and reportEvent are reached as
 * AnalyticsEvents.X with no instance; the nested interfaces call reportEvent unqualified because
 * they are declared inside this object.
 */
object AnalyticsEvents {

    /**
     * Top-level event names and name fragments, sent exactly as written; the same text also
     * appears in some nested objects (CALLBACK, INQUIRY, API_FAIL and ADD_TO_BASKET in Referer).
     * Inside a nested object, a constant of the same name shadows the one here, so END_TERM inside
     * Item is "endTerm", not "endterm".
     */
    const val ACCEPT_PAYMENT_RULES = "accept_payment_rules"
    const val ADD = "add"
    const val ADD_TO_BASKET = "add_to_basket"
    const val API = "api"
    const val API_FAIL = "api_fail"
    const val BASKET = "basket"
    const val BILL_CREATE_FAIL = "bill_create_fail"
    const val BILL_CREATE_SUCCESS = "bill_create_success"
    const val BILL_IMAGE = "billImage"
    const val BILL_PAYMENT_TYPE_NO_SETTLEMENT = "bill_payment_type_nosettlement"
    const val BILL_PAYMENT_TYPE_SETTLEMENT = "bill_payment_type_settlement"
    const val BILL_PAYMENT_TYPE_SETTLEMENT_FAIL = "bill_payment_type_settlement_fail"
    const val BILL_PAYMENT_TYPE_SETTLEMENT_SUCCESS = "bill_payment_type_settlement_success"
    const val BILL_PDF_DOWNLOAD = "bill_pdf_download"
    const val BILL_PDF_DOWNLOAD_FAIL = "bill_pdf_download_fail"
    const val BILL_PDF_DOWNLOAD_SUCCESS = "bill_pdf_download_success"
    const val BUY_AGAIN_TOPUP = "buy_again_topup"
    const val CALLBACK = "callback"
    const val CANCEL = "cancel"
    const val CHOOSE = "choose"
    const val CHOOSE_HELP = "choose_help"
    const val CHOOSE_INPUT_TIPS = "choose_input_tips"
    const val CLICK = "click"
    const val CONFIRM = "confirm"
    const val CONFIRM_SIMTYPE = "confirm_SimType"
    const val CONFIRM_TAX_GROUP = "confirm_tax_group"
    const val DETAIL = "detail"
    const val DOWNLOAD = "download"
    const val END_TERM = "endterm"
    const val FAIL = "fail"
    const val FINALIZED = "finalized"
    const val GO_BANK = "go_bank"
    const val HISTORY_DELETE = "history_delete"
    const val HISTORY_NAME_CHANGE = "history_name_change"
    const val HISTORY_PIN = "history_pin"
    const val HISTORY_SHARE = "history_share"
    const val HISTORY_UNPIN = "history_unpin"
    const val IMAGE = "image"
    const val IMAGE_RECEIPT = "imagereceipt"
    const val INPUT_OPTION_BARCODE = "input_option_barcode"
    const val INPUT_OPTION_CONTACTS = "input_option_contacts"
    const val INQUIRY = "inquiry"
    const val INQUIRY_HISTORY_COUNT = "inquiry_history_count"
    const val LOGIN = "login"
    const val LOGIN_FAIL = "login_fail"
    const val LOGIN_OTP_FAIL = "login_otp_fail"
    const val LOGIN_OTP_SUCCESS = "login_otp_success"
    const val LOGIN_SUCCESS = "login_success"
    const val MID_TERM = "midterm"
    const val NEW_SENDER_CARD = "newsendercard"
    const val OCR_BUTTON_CLICK = "ocr_button_click"
    const val OPEN_URL_FAILED = "open_url_failed"
    const val OTP = "otp"
    const val OTP_REQUIRED = "otp_required"
    const val PAYMENT = "payment"
    const val PAYMENT_CALLBACK = "payment_callback"
    const val PAYMENT_CALLBACK_BILL_IMAGE = "payment_callback_billImage"
    const val PAYMENT_RECEIPT_DOWNLOAD = "payment_receipt_download"
    const val PHONE_NUMBER = "phoneNumber"
    const val PHONE_NUMBER_VALIDATION_FAIL = "phonenumber_validation_fail"
    const val PHONE_NUMBER_VALIDATION_SUCCESS = "phonenumber_validation_success"
    const val PREBILL = "prebill"
    const val PUSH_PERMISSION = "push_permission"
    const val RATE_APP = "rate_app"
    const val REACTIVATION = "reactivation"
    const val RECIPIENT_CARD = "recipientcard"
    /**
     * Upper case, unlike its neighbours; event names travel as plain strings, so changing the case
     * changes the emitted name.
     */
    const val REGISTER = "REGISTER"
    const val REMOVE_FROM_BASKET = "remove_from_basket"
    const val SCREEN_VIEW = "screen_view"
    const val SENDER_CARD = "sendercard"
    const val SERVICE_CATEGORY = "service_category"
    const val SERVICE_FILTER = "service_filter"
    const val SETTLEMENT = "settlement"
    const val SHAPARAK = "shaparak"
    const val SHAPARAK_REACTIVATION_CANCEL = "shaparak_reactivation_cancel"
    const val SHAPARAK_REACTIVATION_CONFIRM = "shaparak_reactivation_confirm"
    const val SHAPARAK_REACTIVATION_FAIL = "shaparak_reactivation_fail"
    const val SHAPARAK_REACTIVATION_SUCCESS = "shaparak_reactivation_success"
    const val SHARE = "share"
    const val SHARE_APP = "share_app"
    const val SHOW_RATE_APP = "rate_app"
    const val START = "start"
    const val STEP_TWO = "steptwo"
    const val SUCCESS = "success"
    const val TEXT_RECEIPT = "textreceipt"
    const val TFIMAGE_DOWNLOAD = "TFimage_download"
    const val TFIMAGE_DOWNLOAD_FAIL = "TFimage_download_fail"
    const val TFIMAGE_DOWNLOAD_SUCCESS = "TFimage_download_success"
    const val TRANSFER = "transfer"
    const val TYPE = "type"
    const val USER_CAMPAIGN = "user_campaign"
    const val USE_INQUIRY_HISTORY = "use_inquiry_history"
    const val USE_OCR_FAIL = "use_OCR_fail"
    const val USE_OCR_SUCCESS = "use_OCR_success"
    const val VIEW_BASKET = "view_basket"
    const val VIEW_HISTORY = "view_history"
    const val VIEW_HISTORY_DETAIL = "view_history_detail"
    const val VIEW_RECIPIENT_CARD_LIST = "view_recipient_card_list"
    const val VIEW_SENDER_CARD_LIST = "view_sender_card_list"
    const val VIEW_WALLET = "view_wallet"
    const val WALLET = "wallet"
    const val WALLET_CREDIT_CHECK = "wallet_credit_check"
    const val WALLET_PAYMENT_FAIL = "wallet_payment_fail"
    const val WALLET_PAYMENT_SUCCESS = "wallet_payment_success"
    const val ZEBLINE_CONVERSION = "zebline_conversion"

    /**
     * Object, not interface, so any code can call these without implementing anything. The name
     * comes from AnalyticsEventReporter.buildAbbreviationName with the given prefix and suffix,
     * and the product field comes from the abbreviation's eventProduct.
     */
    object ComponentEvents {
        fun reportAcceptDetailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            // Goes straight to reportEvent with only eventName and product set; every other field
            // stays null.
            reportEvent(AnalyticsEventReporter.buildAbbreviationName(productEventNameAbbreviation, "accept_", "_detail"), product = productEventNameAbbreviation.eventProduct)
        }

        fun reportClickDetailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            reportEvent(AnalyticsEventReporter.buildAbbreviationName(productEventNameAbbreviation, "click_", "_detail"), product = productEventNameAbbreviation.eventProduct)
        }
    }

    /**
     * Extends PaymentEvents, so a basket screen also gets every go-bank and payment-callback
     * overload declared there, and reportGoBankBasketEvent below relies on one of them.
     */
    interface BasketEvents : PaymentEvents {
        /**
         * product is non-null here while the other values may be null; all five are passed to the
         * reporter unchanged.
         */
        fun reportViewBasketEvent(amount: Long?, quantity: Int?, items: Array<String>?, referer: String?, product: String) {
            AnalyticsEventReporter.reportViewBasket(amount, quantity, items, referer, product)
        }

        fun reportAddToBasketEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long, isSettlement: Boolean, quantity: Int, items: Array<String>?, inputValuesMap: Map<String, Any?>?, referer: String?) {
            AnalyticsEventReporter.reportAddToBasket(productEventNameAbbreviation, amount, isSettlement, quantity, items, inputValuesMap, referer)
        }

        /**
         * Every argument may be null and items defaults to null, so a removal can be logged with
         * only the abbreviation known, or with nothing at all.
         */
        fun reportRemoveFromBasketEvent(productEventNameAbbreviation: ProductEventNameAbbreviation?, amount: Long?, quantity: Int?, items: Array<String>? = null) {
            AnalyticsEventReporter.reportRemoveFromBasket(productEventNameAbbreviation, amount, quantity, items)
        }

        /**
         * BASKET is the String "basket", and commission and gatewayType are named, so this
         * resolves to the String overload of reportGoBankEvent in PaymentEvents, the one with
         * product and referer. product and referer keep their null defaults. The amount-and-ipg
         * overload cannot match because it takes no commission parameter.
         */
        fun reportGoBankBasketEvent(amount: Long?, quantity: Int?, items: Array<String>?, commission: Long?, gatewayType: String?) {
            reportGoBankEvent(BASKET, amount, quantity, items, commission = commission, gatewayType = gatewayType)
        }
    }

    /**
     * A single default method that forwards the abbreviation and a required referer. It differs
     * from ComponentEvents.reportClickDetailEvent, which takes no referer and builds its name here
     * rather than in the reporter.
     */
    interface BillDetailsEvents {
        fun reportClickDetailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, referer: String) {
            AnalyticsEventReporter.reportClickDetail(productEventNameAbbreviation, referer)
        }
    }

    /**
     * Mid-term and end-term confirmations differ only in which reporter function receives the
     * abbreviation.
     */
    interface BillEvents {
        fun reportConfirmMidTermEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportConfirmMidterm(productEventNameAbbreviation)
        }

        fun reportConfirmEndTermEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportConfirmEndterm(productEventNameAbbreviation)
        }
    }

    /**
     * Inherits both ProductEvents and InquiryEvents. Their reportStartSuccessEvent and
     * reportStartFailEvent have different parameter lists, so they stand as overloads here and
     * Kotlin picks one by argument count and types.
     */
    interface BillExtendedInquiryEvents : ProductEvents, InquiryEvents {
        fun reportGoBankBillExtendedInquiryEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, gatewayType: String?, commission: Long?, referer: String?, items: Array<String>?, quantity: Int?) {
            // Positional call into the ProductEventNameAbbreviation overload of reportGoBankEvent,
            // whose order is amount, commission, gatewayType, eventReferer, quantity, items. This
            // method's own order puts gatewayType before commission, so the call reorders them.
            // Keep this mapping if either signature changes.
            reportGoBankEvent(productEventNameAbbreviation, amount, commission, gatewayType, referer, quantity, items)
        }
    }

    /**
     * Extends PaymentEvents; covers wallet payment, bill image go-bank and callback, image
     * download, bill creation and PDF download events, each forwarding its values unchanged.
     */
    interface BillImageEvents : PaymentEvents {
        fun reportWalletPaymentSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long) {
            AnalyticsEventReporter.reportWalletPaymentSuccess(productEventNameAbbreviation, amount)
        }

        fun reportPaymentCallbackBillImageEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportPaymentCallbackBillImage(productEventNameAbbreviation)
        }

        fun reportGoBankBillImageEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, gatewayType: String?, commission: Long?, referer: String?) {
            // Passes the implementing object itself as the first argument, ahead of the
            // abbreviation and payment values.
            AnalyticsEventReporter.reportGoBankBillImage(this, productEventNameAbbreviation, amount, gatewayType, commission, referer)
        }

        fun reportDownloadImageEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, referer: String) {
            AnalyticsEventReporter.reportDownloadBillImage(productEventNameAbbreviation, referer)
        }

        fun reportBillCreateSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportBillCreateSuccess(productEventNameAbbreviation)
        }

        /**
         * message and errorCode are both nullable, so a failure can be logged without a server
         * code.
         */
        fun reportBillCreateFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, message: String?, errorCode: String?) {
            AnalyticsEventReporter.reportBillCreateFail(productEventNameAbbreviation, message, errorCode)
        }

        fun reportBillPdfDownloadEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportBillPdfDownload(productEventNameAbbreviation)
        }

        fun reportBillPdfDownloadSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportBillPdfDownloadSuccess(productEventNameAbbreviation)
        }

        fun reportBillPdfDownloadFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, message: String?, errorCode: String?) {
            AnalyticsEventReporter.reportBillPdfDownloadFail(productEventNameAbbreviation, message, errorCode)
        }
    }

    /**
     * Extends SettlementCertificateEvents. Each default method passes the implementing object
     * instead of an abbreviation, and the abstract productEventNameAbbreviation below is the one
     * value this interface requires implementers to supply.
     */
    interface CarAnnualTollInquiryEvents : SettlementCertificateEvents {

        /**
         * inquiryId defaults to null, so callers that have no inquiry yet can still log the start.
         */
        fun reportStartRegisterEvent(inquiryId: Long? = null) {
            AnalyticsEventReporter.reportCarAnnualTollStart(this, inquiryId)
        }

        fun reportFileRegisterSuccessEvent(amount: Long?, message: String?, inquiryId: Long? = null) {
            AnalyticsEventReporter.reportCarAnnualTollFinalizedSuccess(this, amount, message, inquiryId)
        }

        fun reportFileRegisterFailEvent(amount: Long?, message: String?, errorCode: String?, inquiryId: Long? = null) {
            // Takes message before errorCode but forwards errorCode before message. Keep this
            // order when editing either side.
            AnalyticsEventReporter.reportCarAnnualTollFinalizedFail(this, amount, errorCode, message, inquiryId)
        }

        fun reportConfirmTaxGroupEvent() {
            AnalyticsEventReporter.reportConfirmTaxGroup(this)
        }

        fun reportConfirmBargeSabzEvent(message: String) {
            AnalyticsEventReporter.reportConfirmBargesabz(this, message)
        }

        /**
         * Abstract property with no default; every class implementing this interface must supply
         * it, or it will not compile.
         */
        val productEventNameAbbreviation: ProductEventNameAbbreviation
    }

    /**
     * Inherits ProductEvents and ShaparakEvents. The card-to-card methods here take no
     * abbreviation; only counts, messages and error codes travel with them.
     */
    interface CardToCardEvents : ProductEvents, ShaparakEvents {

        fun reportTransferSuccessEvent() {
            AnalyticsEventReporter.reportTransferSuccess()
        }

        fun reportTransferFailEvent(message: String?, errorCode: String?) {
            AnalyticsEventReporter.reportTransferFail(message, errorCode)
        }

        fun reportChooseSenderCardEvent() {
            AnalyticsEventReporter.reportChooseSenderCard()
        }

        /**
         * quantity is the length of the sender card list as the caller counts it; it is forwarded
         * unchanged, including zero.
         */
        fun reportViewSenderCardListEvent(quantity: Int) {
            AnalyticsEventReporter.reportViewSenderCardList(quantity)
        }

        fun reportChooseRecipientCardEvent() {
            AnalyticsEventReporter.reportChooseRecipientCard()
        }

        fun reportViewRecipientCardListEvent(quantity: Int) {
            AnalyticsEventReporter.reportViewRecipientCardList(quantity)
        }
    }

    /**
     * History actions keyed by abbreviation; reportHistoryShareEvent takes nothing, and the view,
     * detail and filter events take only arrays and counts.
     */
    interface HistoryEvents {
        fun reportHistoryPinEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportHistoryPin(productEventNameAbbreviation)
        }

        fun reportHistoryUnPinEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportHistoryUnpin(productEventNameAbbreviation)
        }

        /**
         * referer defaults to null, so screens that do not know where the user came from can omit
         * it.
         */
        fun reportHistoryDeleteEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, referer: String? = null) {
            AnalyticsEventReporter.reportHistoryDelete(productEventNameAbbreviation, referer)
        }

        fun reportHistoryNameChangeEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportHistoryNameChange(productEventNameAbbreviation)
        }

        fun reportHistoryShareEvent() {
            AnalyticsEventReporter.reportHistoryShare()
        }

        fun reportUseInquiryHistoryEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportUseInquiryHistory(productEventNameAbbreviation)
        }

        /**
         * quantity is forwarded unchanged, so an empty history is logged as 0 rather than skipped.
         */
        fun reportInquiryHistoryCountEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, quantity: Int) {
            AnalyticsEventReporter.reportInquiryHistoryCount(productEventNameAbbreviation, quantity)
        }

        fun reportViewHistoryEvent(amount: Long?, quantity: Int?, items: Array<String>?, referer: String?) {
            AnalyticsEventReporter.reportViewHistory(amount, quantity, items, referer)
        }

        fun reportViewHistoryDetailEvent(items: Array<String>?) {
            AnalyticsEventReporter.reportViewHistoryDetail(items)
        }

        fun reportServiceFilterEvent(items: Array<String>?) {
            AnalyticsEventReporter.reportServiceFilter(items)
        }

        fun reportPaymentReceiptDownloadEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportPaymentReceiptDownload(productEventNameAbbreviation)
        }
    }

    /**
     * Extends PaymentEvents. These are the inquiry flow's start, inquiry, step-two, OTP, finalize
     * and payment-rules events, each forwarding to AnalyticsEventReporter.
     */
    interface InquiryEvents : PaymentEvents {
        fun reportStartSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, inputValuesMap: Map<String, Any?>?, inquiryId: Long? = null) {
            // Reuses the full reportStartSuccess call that ProductEvents makes, with message,
            // amount, items, quantity and customProduct fixed to null. Only the abbreviation,
            // inputValuesMap and inquiryId come from the caller.
            AnalyticsEventReporter.reportStartSuccess(productEventNameAbbreviation, null, null, null, inputValuesMap, null, null, inquiryId)
        }

        fun reportStartFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, inputValuesMap: Map<String, Any?>?, message: String, errorCode: String, inquiryId: Long? = null) {
            // message and errorCode are non-null here, unlike ProductEvents.reportStartFailEvent,
            // where errorCode may be null.
            AnalyticsEventReporter.reportStartFail(productEventNameAbbreviation, errorCode, message, inputValuesMap, null, inquiryId)
        }

        fun reportInquirySuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, quantity: Int?, inputValuesMap: Map<String, Any?>?, message: String?) {
            AnalyticsEventReporter.reportInquirySuccess(productEventNameAbbreviation, amount, quantity, inputValuesMap, message)
        }

        fun reportInquiryFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, inputValuesMap: Map<String, Any?>?, errorCode: String?, message: String?) {
            AnalyticsEventReporter.reportInquiryFail(productEventNameAbbreviation, inputValuesMap, errorCode, message)
        }

        fun reportFinalizedEvent(eventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, inputValuesMap: Map<String, Any?>?, quantity: Int?, items: Array<String>?, inquiryId: Long?) {
            AnalyticsEventReporter.reportFinalized(eventNameAbbreviation, inputValuesMap, quantity, items, inquiryId)
        }

        fun reportFinalizedSuccessEvent(eventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, inputValuesMap: Map<String, Any?>?, quantity: Int?, items: Array<String>?, inquiryId: Long?) {
            AnalyticsEventReporter.reportFinalizedSuccess(eventNameAbbreviation, amount, inputValuesMap, quantity, items, inquiryId)
        }

        /**
         * message and errorCode are required, while items and inputValuesMap may be null and
         * inquiryId defaults to null.
         */
        fun reportFinalizedFailEvent(eventNameAbbreviation: ProductEventNameAbbreviation, message: String, errorCode: String, items: Array<String>?, inputValuesMap: Map<String, Any?>?, inquiryId: Long? = null) {
            AnalyticsEventReporter.reportFinalizedFail(eventNameAbbreviation, message, errorCode, items, inputValuesMap, inquiryId)
        }

        fun reportOtpAuthorizationSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, mode: FlowStep, inputValuesMap: Map<String, Any?>?) {
            // Builds no event name; it hands the implementing object, the abbreviation, the
            // FlowStep value and the inputs to AnalyticsEventReporter.dispatchStartSuccess.
            AnalyticsEventReporter.dispatchStartSuccess(this, productEventNameAbbreviation, mode, inputValuesMap)
        }

        fun reportOtpAuthorizationFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, mode: FlowStep, inputValuesMap: Map<String, Any?>?, message: String, errorCode: String) {
            // Same shape as the success case but goes to dispatchInquiryFailure, adding the
            // required message and errorCode.
            AnalyticsEventReporter.dispatchInquiryFailure(this, productEventNameAbbreviation, mode, inputValuesMap, message, errorCode)
        }

        fun reportOtpRequiredEvent(eventNameAbbreviation: ProductEventNameAbbreviation, inputValuesMap: Map<String, Any?>?) {
            AnalyticsEventReporter.reportOtpRequired(eventNameAbbreviation, inputValuesMap)
        }

        /**
         * amount and message default to null, so a plain success needs only the abbreviation and
         * inputs.
         */
        fun reportStepTwoSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, inputValuesMap: Map<String, Any?>?, amount: Long? = null, message: String? = null) {
            AnalyticsEventReporter.reportStepTwoSuccess(productEventNameAbbreviation, inputValuesMap, amount, message)
        }

        fun reportStepTwoFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, inputValuesMap: Map<String, Any?>?, message: String, errorCode: String) {
            AnalyticsEventReporter.reportStepTwoFail(productEventNameAbbreviation, inputValuesMap, message, errorCode)
        }

        /**
         * Same signature as TermsAndConditionsEvents.reportAcceptPaymentRulesEvent, which routes
         * to a different reporter function. A class implementing both interfaces must override
         * this method, because Kotlin does not choose between two inherited default bodies.
         */
        fun reportAcceptPaymentRulesEvent(eventNameAbbreviation: ProductEventNameAbbreviation, message: String?) {
            AnalyticsEventReporter.reportAcceptPaymentRules(eventNameAbbreviation, message)
        }

        /**
         * The single item string goes to reportConfirmType alongside the abbreviation.
         */
        fun reportConfirmInquiryTypeEvent(eventNameAbbreviation: ProductEventNameAbbreviation, item: String) {
            AnalyticsEventReporter.reportConfirmType(eventNameAbbreviation, item)
        }
    }

    /**
     * Every Kahroba event is built here and sent straight through reportEvent, always with
     * ProductEventNameAbbreviation.KAHROBA and its eventProduct. The start events use
     * buildAbbreviationName with a prefix and suffix, and the rest use concatAbbreviation with a
     * suffix only.
     */
    interface KahrobaEvents {
        fun reportStartKahrobaSuccessEvent(message: String, inputValuesMap: Map<String, Any?>? = null, inquiryId: Long? = null) {
            // message is required here, while inputValuesMap and inquiryId default to null and
            // pass to reportEvent as named arguments.
            reportEvent(AnalyticsEventReporter.buildAbbreviationName(ProductEventNameAbbreviation.KAHROBA, "start_", "_success"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct, message = message, inputValuesMap = inputValuesMap, inquiryId = inquiryId)
        }

        fun reportStartKahrobaFailEvent(message: String, inputValuesMap: Map<String, Any?>? = null, inquiryId: Long? = null) {
            reportEvent(AnalyticsEventReporter.buildAbbreviationName(ProductEventNameAbbreviation.KAHROBA, "start_", "_fail"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct, message = message, inputValuesMap = inputValuesMap, inquiryId = inquiryId)
        }

        fun reportKInitializationSuccessEvent() {
            // Only eventName and product are set; all other reportEvent fields stay null. The
            // other no-argument Kahroba methods send the same fields.
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_initialization_success"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKInitializationFailEvent(message: String) {
            // Failure variants that take a message put it in reportEvent's message field; the name
            // differs from the success variant only in its suffix.
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_initialization_fail"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct, message = message)
        }

        fun reportKNfcSupportSuccessEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_nfc_support_success"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKNfcSupportFailEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_nfc_support_fail"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaNfcEnableSuccessEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_nfc_enable_success"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaNfcEnableFailEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_nfc_enable_fail"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaAcceptBankRulesEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_accept_bankrules"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaAddNewCardEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_add_newcard"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaAddNewCardFailEvent(message: String) {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_add_newcard_fail"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct, message = message)
        }

        fun reportKahrobaAddNewCardSuccessEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_add_newcard_success"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaPinCardEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_pin_card"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaCardInfoConfirmEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_cardinfo_confirm"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaDeleteCardConfirmEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_delete_card_confirm"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaSettingEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_setting"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaUseCardEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_use_card"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaForgetPassEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_forget_pass"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaForgetPassConfirmEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_forget_pass_confirm"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaEnterPassFailEvent(message: String) {
            // The pass-entry success and failure events both require a message, unlike the NFC
            // events, which send none.
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_enterpass_fail"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct, message = message)
        }

        fun reportKahrobaEnterPassSuccessEvent(message: String) {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_enterpass_success"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct, message = message)
        }

        fun reportKahrobaNfcDefaultSuccessEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_nfc_default_success"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaNfcDefaultFailEvent() {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_nfc_default_fail"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct)
        }

        fun reportKahrobaPaymentStatusEvent(message: String) {
            // message carries the payment status value; the event name stays fixed.
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_payment_status"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct, message = message)
        }

        fun reportKahrobaCardActivationTypeEvent(message: String) {
            reportEvent(AnalyticsEventReporter.concatAbbreviation(ProductEventNameAbbreviation.KAHROBA, "_cardactivation_type"), product = ProductEventNameAbbreviation.KAHROBA.eventProduct, message = message)
        }

        /**
         * Strings for callers to pass as the message argument of Kahroba events; reached as
         * KahrobaEvents.Message.PIN and so on.
         */
        object Message {
            const val PIN = "pin"
            const val USE_CARD = "useCard"
            const val SETTING = "setting"
            const val DELETE_CARD = "deleteCard"
            const val ADD_NEW_CARD = "addNewCard"
        }
    }

    /**
     * The only group routed through LoginAnalytics. loginMethod is a free string, normally one of
     * the companion constants below.
     */
    interface LoginEvents {
        fun reportLoginSuccessEvent(loginMethod: String) {
            LoginAnalytics.reportLoginSuccess(loginMethod)
        }

        /**
         * message and errorCode are non-null, so a failure must be logged with both.
         */
        fun reportLoginFailEvent(loginMethod: String, message: String, errorCode: String) {
            LoginAnalytics.reportLoginFailure(loginMethod, message, errorCode)
        }

        fun reportLoginOtpSuccessEvent(loginMethod: String) {
            LoginAnalytics.reportOtpSuccess(loginMethod)
        }

        fun reportLoginOtpFailEvent(loginMethod: String, message: String, errorCode: String) {
            LoginAnalytics.reportOtpFailure(loginMethod, message, errorCode)
        }

        /**
         * Values for loginMethod. Because they sit in an interface companion, they are read as
         * LoginEvents.SMS without implementing the interface.
         */
        companion object {
            const val SMS = "sms"
            const val BALE = "bale"
            const val WHATSAPP = "whatsapp"
        }
    }

    /**
     * A single default method that forwards the abbreviation to reportAbbreviationDetail when the
     * detail action is used.
     */
    interface NajaCarIdentificationDocumentsStatusEvents {
        fun reportOnDetailClicked(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportAbbreviationDetail(productEventNameAbbreviation)
        }
    }

    /**
     * OCR success, failure and button clicks; the button click has two overloads.
     */
    interface OcrEvents {
        fun reportUseOcrSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportUseOcrSuccess(productEventNameAbbreviation)
        }

        fun reportUseOcrFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportUseOcrFail(productEventNameAbbreviation)
        }

        fun reportOcrButtonClickEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportOcrButtonClick(productEventNameAbbreviation)
        }

        /**
         * Overload for callers that hold a plain product string instead of an abbreviation; it
         * goes to a separate reporter function, reportOcrButtonClickForName.
         */
        fun reportOcrButtonClickEvent(product: String) {
            AnalyticsEventReporter.reportOcrButtonClickForName(product)
        }
    }

    /**
     * Base for BasketEvents, BillImageEvents, InquiryEvents, SettlementEvents and WalletEvents.
     * Several names here are overloaded, so Kotlin chooses the body from argument count and types.
     * For example, a single String picks the callback-success-by-name form, and an abbreviation
     * with a referer picks the three-parameter form.
     */
    interface PaymentEvents {
        /**
         * No-argument form: sends a payment callback without product, amount or gateway data.
         */
        fun reportPaymentCallbackEvent() {
            AnalyticsEventReporter.reportPaymentCallback()
        }

        /**
         * The string is passed on as-is to reportPaymentCallbackSuccessByName; WalletEvents calls
         * this with "wallet".
         */
        fun reportPaymentCallbackSuccessEvent(eventNameMiddle: String) {
            AnalyticsEventReporter.reportPaymentCallbackSuccessByName(eventNameMiddle)
        }

        fun reportPaymentCallbackFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, referer: String?, items: Array<String>?, amount: Long?, quantity: Int?, gatewayType: String?, errorCode: String?, message: String?) {
            // Receives errorCode before message but forwards message before errorCode. Keep this
            // order in step with the reporter.
            AnalyticsEventReporter.reportPaymentCallbackFailDetailed(productEventNameAbbreviation, referer, items, amount, quantity, gatewayType, message, errorCode)
        }

        fun reportPaymentCallbackSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, referer: String?, items: Array<String>?, amount: Long?, quantity: Int?, gatewayType: String?) {
            AnalyticsEventReporter.reportPaymentCallbackSuccessWithType(productEventNameAbbreviation, referer, items, amount, quantity, gatewayType)
        }

        /**
         * customProductEventName may be null. It is forwarded second, after the abbreviation, even
         * though it is the first parameter here.
         */
        fun reportPaymentCallbackEvent(customProductEventName: String?, eventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, gatewayType: String?, items: Array<String>?, quantity: Int?) {
            AnalyticsEventReporter.reportPaymentCallbackWithType(eventNameAbbreviation, customProductEventName, items, amount, quantity, gatewayType)
        }

        /**
         * quantity and items default to null, so most callers pass five values;
         * BillExtendedInquiryEvents passes all seven.
         */
        fun reportGoBankEvent(eventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, commission: Long?, gatewayType: String?, eventReferer: String?, quantity: Int? = null, items: Array<String>? = null) {
            AnalyticsEventReporter.reportGoBank(eventNameAbbreviation, amount, commission, gatewayType, eventReferer, quantity, items)
        }

        /**
         * product and referer have defaults but sit between required parameters, so callers that
         * skip them must name the later arguments, as BasketEvents does with commission and
         * gatewayType.
         */
        fun reportGoBankEvent(eventNameAbbreviation: String, amount: Long?, quantity: Int?, items: Array<String>?, product: String? = null, commission: Long?, referer: String? = null, gatewayType: String?) {
            AnalyticsEventReporter.reportGoBankWithProduct(eventNameAbbreviation, amount, quantity, items, product, commission, referer, gatewayType)
        }

        /**
         * The older result screens' form: the gateway's address (ipg) and the payment's key
         * (trackingCode) go as the event's bank and ticket.
         */
        fun reportGoBankEvent(eventNameAbbreviation: String, amount: Long, ipg: String?, trackingCode: String?) =
            unnamed.AnalyticsLogger.post(ac.AnalyticsEvent("go_bank_$eventNameAbbreviation", true, ac.AnalyticsNames.categoryOf(eventNameAbbreviation), null, null, amount, null, null, null, null, ipg, trackingCode, null, null, null))

        /**
         * customProductEventNameAbbreviation defaults to null and comes first, so callers without
         * it must name the later arguments.
         */
        fun reportPaymentCallbackFailEvent(customProductEventNameAbbreviation: ProductEventNameAbbreviation? = null, productEventNameAbbreviation: ProductEventNameAbbreviation, referer: String?, errorCode: String?, message: String?) {
            AnalyticsEventReporter.reportPaymentCallbackFail(customProductEventNameAbbreviation, productEventNameAbbreviation, errorCode, message)
        }

        /**
         * Forwards the optional custom abbreviation, the abbreviation and the referer in that
         * order.
         */
        fun reportPaymentCallbackSuccessEvent(customProductEventNameAbbreviation: ProductEventNameAbbreviation? = null, productEventNameAbbreviation: ProductEventNameAbbreviation, referer: String?) {
            AnalyticsEventReporter.reportPaymentCallbackSuccess(customProductEventNameAbbreviation, productEventNameAbbreviation, referer)
        }
    }

    /**
     * Start, input-option, phone validation, help, OTP, share and receipt events keyed by
     * abbreviation; each default method forwards to AnalyticsEventReporter.
     */
    interface ProductEvents {
        fun reportStartEvent(eventNameAbbreviation: ProductEventNameAbbreviation, items: Array<String>?, inputValuesMap: Map<String, Any?>?, inquiryId: Long?) {
            AnalyticsEventReporter.reportStartAbbreviation(eventNameAbbreviation, items, inputValuesMap, inquiryId)
        }

        /**
         * Full form of the start-success event; InquiryEvents calls the same reporter function
         * with most of these set to null.
         */
        fun reportStartSuccessEvent(eventNameAbbreviation: ProductEventNameAbbreviation, message: String?, amount: Long?, items: Array<String>?, inputValuesMap: Map<String, Any?>?, quantity: Int?, customProduct: String?, inquiryId: Long?) {
            AnalyticsEventReporter.reportStartSuccess(eventNameAbbreviation, message, amount, items, inputValuesMap, quantity, customProduct, inquiryId)
        }

        fun reportStartFailEvent(eventNameAbbreviation: ProductEventNameAbbreviation, message: String, errorCode: String?, inputValuesMap: Map<String, Any?>?, items: Array<String>?, customProduct: String?, inquiryId: Long?) {
            // items is accepted but not among the values forwarded; message is required while
            // errorCode may be null.
            AnalyticsEventReporter.reportStartFail(eventNameAbbreviation, message, errorCode, inputValuesMap, customProduct, inquiryId)
        }

        fun reportInputOptionContactsEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportInputOptionContacts(productEventNameAbbreviation)
        }

        fun reportInputOptionBarcodeEvent(eventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportInputOptionBarcode(eventNameAbbreviation)
        }

        fun reportPhoneNumberValidationSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportPhoneNumberValidationSuccess(productEventNameAbbreviation)
        }

        /**
         * Both message and errorCode may be null, so a validation failure can be logged with
         * neither.
         */
        fun reportPhoneNumberValidationFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, message: String?, errorCode: String?) {
            AnalyticsEventReporter.reportPhoneNumberValidationFail(productEventNameAbbreviation, message, errorCode)
        }

        fun reportMoreInfoEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportMoreInfo(productEventNameAbbreviation)
        }

        fun reportChooseHelpEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportChooseHelp(productEventNameAbbreviation)
        }

        fun reportChooseInputTipsEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportChooseInputTips(productEventNameAbbreviation)
        }

        fun reportOtpFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, message: String, errorCode: String) {
            AnalyticsEventReporter.reportOtpFail(productEventNameAbbreviation, message, errorCode)
        }

        fun reportOtpSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportOtpSuccess(productEventNameAbbreviation)
        }

        fun reportShareEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportShareAbbreviation(productEventNameAbbreviation)
        }

        fun reportShareImageReceipt(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportShareImageReceipt(productEventNameAbbreviation)
        }

        fun reportShareTextReceipt(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportShareTextReceipt(productEventNameAbbreviation)
        }

        fun reportConfirmPhoneNumberEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportConfirmPhoneNumber(productEventNameAbbreviation)
        }
    }

    /**
     * The get, get-success and get-fail events for the settlement certificate. Only the fail
     * variant carries message and errorCode, and it forwards message before errorCode.
     */
    interface SettlementCertificateEvents {
        fun reportGetMofasaHesabSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?) {
            AnalyticsEventReporter.reportGetSuccess(productEventNameAbbreviation, amount)
        }

        fun reportGetMofasaHesabFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, errorCode: String?, message: String?) {
            AnalyticsEventReporter.reportGetFail(productEventNameAbbreviation, amount, message, errorCode)
        }

        fun reportGetMofasaHesabEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportGetAbbreviation(productEventNameAbbreviation)
        }
    }

    /**
     * Extends PaymentEvents; settlement payment type, wallet credit check, go-bank and settlement
     * callback events.
     */
    interface SettlementEvents : PaymentEvents {
        /**
         * Same signature as TermsAndConditionsEvents.reportWalletCreditCheckEvent but a different
         * reporter function. A class implementing both must override it.
         */
        fun reportWalletCreditCheckEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long) {
            AnalyticsEventReporter.reportWalletCreditCheck(productEventNameAbbreviation, amount)
        }

        fun reportGoBankSettlementEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, gatewayType: String?, referer: String?, amount: Long?, commission: Long?) {
            // Passes the implementing object first, then the abbreviation and the payment values
            // in this method's own order.
            AnalyticsEventReporter.reportGoBankSettlement(this, productEventNameAbbreviation, gatewayType, referer, amount, commission)
        }

        fun reportBillPaymentTypeSettlementEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, referer: String) {
            AnalyticsEventReporter.reportBillPaymentTypeSettlement(productEventNameAbbreviation, referer)
        }

        fun reportBillPaymentTypeNoSettlementEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            AnalyticsEventReporter.reportBillPaymentTypeNoSettlement(productEventNameAbbreviation)
        }

        fun reportBillPaymentTypeSettlementSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, referer: String) {
            AnalyticsEventReporter.reportBillPaymentTypeSettlementSuccess(productEventNameAbbreviation, referer)
        }

        fun reportBillPaymentTypeSettlementFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, referer: String) {
            AnalyticsEventReporter.reportBillPaymentTypeSettlementFail(productEventNameAbbreviation, referer)
        }

        /**
         * The success callback carries gateway, amount and commission, while the fail callback
         * below carries only the abbreviation and referer.
         */
        fun reportPaymentCallbackSettlementSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, referer: String, gatewayType: String?, amount: Long?, commission: Long?) {
            AnalyticsEventReporter.reportPaymentCallbackSettlementSuccess(productEventNameAbbreviation, referer, gatewayType, amount, commission)
        }

        fun reportPaymentCallbackSettlementFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, referer: String) {
            AnalyticsEventReporter.reportPaymentCallbackSettlementFail(productEventNameAbbreviation, referer)
        }
    }

    /**
     * Shaparak card registration and reactivation events. None take an abbreviation, and the two
     * callback methods take only an Android Context.
     */
    interface ShaparakEvents {

        fun reportAddNewSenderCardEvent() {
            AnalyticsEventReporter.reportAddNewSenderCard()
        }

        fun reportAddNewSenderCardFailEvent() {
            AnalyticsEventReporter.reportAddNewSenderCardFail()
        }

        /**
         * Only the Context is forwarded, to reportCardTransferContextEvent. The add-card callback
         * below uses reportCardTransferContextEventAlternate instead.
         */
        fun reportShaparakReactivationCallbackEvent(context: Context) {
            AnalyticsEventReporter.reportCardTransferContextEvent(context)
        }

        /**
         * referer and message are nullable and forwarded unchanged for both the success and fail
         * variants.
         */
        fun reportShaparakReactivationSuccessEvent(referer: String?, message: String?) {
            AnalyticsEventReporter.reportShaparakReactivationSuccess(referer, message)
        }

        fun reportShaparakReactivationFailEvent(referer: String?, message: String?) {
            AnalyticsEventReporter.reportShaparakReactivationFail(referer, message)
        }

        fun reportShaparakReactivationConfirmEvent() {
            AnalyticsEventReporter.reportShaparakReactivationConfirm()
        }

        fun reportShaparakReactivationCancelEvent() {
            AnalyticsEventReporter.reportShaparakReactivationCancel()
        }

        fun reportShaparakAddNewCardCallbackEvent(context: Context) {
            AnalyticsEventReporter.reportCardTransferContextEventAlternate(context)
        }
    }

    /**
     * Shares two method signatures with InquiryEvents and SettlementEvents but routes them to
     * reportAcceptPaymentRulesForText and reportWalletCreditCheckWithName.
     */
    interface TermsAndConditionsEvents {
        fun reportAcceptPaymentRulesEvent(eventNameAbbreviation: ProductEventNameAbbreviation, message: String?) {
            AnalyticsEventReporter.reportAcceptPaymentRulesForText(eventNameAbbreviation, message)
        }

        fun reportWalletCreditCheckEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, amount: Long) {
            AnalyticsEventReporter.reportWalletCreditCheckWithName(productEventNameAbbreviation, amount)
        }
    }

    /**
     * Single-argument image download keyed only by referer, unlike
     * BillImageEvents.reportDownloadImageEvent, which also takes an abbreviation.
     */
    interface ThirdPartyInsuranceEvents {
        fun reportDownloadImageEvent(referer: String) {
            AnalyticsEventReporter.reportDownloadImage(referer)
        }
    }

    /**
     * Top-up events, all routed through BillAnalyticsHelper rather than AnalyticsEventReporter.
     */
    interface TopUpEvents {
        fun reportBuyAgainTopUpEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            BillAnalyticsHelper.reportBuyAgainTopUp(productEventNameAbbreviation)
        }

        /**
         * simType comes first, before the abbreviation, in both this signature and the forwarded
         * call.
         */
        fun reportConfirmSimTypeEvent(simType: String, productEventNameAbbreviation: ProductEventNameAbbreviation, items: Array<String>?) {
            BillAnalyticsHelper.reportConfirmSimType(simType, productEventNameAbbreviation, items)
        }

        /**
         * product is a separate nullable string here, not derived from the abbreviation.
         */
        fun reportPreBillFailEvent(eventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, referer: String?, product: String?, errorCode: String?, message: String?, items: Array<String>?) {
            BillAnalyticsHelper.reportPreBillFail(eventNameAbbreviation, amount, referer, product, errorCode, message, items)
        }

        fun reportPreBillSuccessEvent(eventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, referer: String?, product: String?, items: Array<String>?) {
            BillAnalyticsHelper.reportPreBillSuccess(eventNameAbbreviation, amount, referer, product, items)
        }
    }

    /**
     * Mixes two routes. Download, download-fail and wallet-payment-fail call reportEvent directly
     * with a top-level constant and the abbreviation's eventProduct, while download-success goes
     * through BillAnalyticsHelper.
     */
    interface TrafficFineImageEvents {
        fun reportTFImageDownloadEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, referer: String?) {
            // Sends TFIMAGE_DOWNLOAD with product and referer only; message, errorCode and amount
            // stay null.
            reportEvent(TFIMAGE_DOWNLOAD, product = productEventNameAbbreviation.eventProduct, referer = referer)
        }

        fun reportTFImageDownloadSuccessEvent(productEventNameAbbreviation: ProductEventNameAbbreviation) {
            BillAnalyticsHelper.reportTfImageDownloadSuccess(productEventNameAbbreviation)
        }

        fun reportTFImageDownloadFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, message: String?, errorCode: String?) {
            reportEvent(TFIMAGE_DOWNLOAD_FAIL, product = productEventNameAbbreviation.eventProduct, message = message, errorCode = errorCode)
        }

        fun reportWalletPaymentFailEvent(productEventNameAbbreviation: ProductEventNameAbbreviation, message: String?, errorCode: String?, amount: Long?) {
            // The only event in this group that carries an amount; it also sets message and
            // errorCode.
            reportEvent(WALLET_PAYMENT_FAIL, product = productEventNameAbbreviation.eventProduct, message = message, errorCode = errorCode, amount = amount)
        }
    }

    /**
     * Identity verification events keyed by a type string instead of an abbreviation, all routed
     * through BillAnalyticsHelper.
     */
    interface UserAuthenticationEvents {
        /**
         * inquiryId defaults to null, matching the other start events in this file.
         */
        fun reportStartIDVEvent(type: String, inquiryId: Long? = null) {
            BillAnalyticsHelper.reportStartIdv(type, inquiryId)
        }

        fun reportIDVStepTwoSuccessEvent(type: String) {
            BillAnalyticsHelper.reportIdvStepTwoSuccess(type)
        }

        fun reportIDVStepTwoFailEvent(type: String, message: String, errorCode: String) {
            BillAnalyticsHelper.reportIdvStepTwoFail(type, message, errorCode)
        }

        fun reportIDVResultCreateSuccessEvent() {
            BillAnalyticsHelper.reportIdvResultCreate()
        }

        /**
         * No-argument OTP overloads. A class that also implements ProductEvents gets both these
         * and the abbreviation versions, told apart by their parameters.
         */
        fun reportOtpSuccessEvent() {
            BillAnalyticsHelper.reportOtpIdvSuccess()
        }

        fun reportOtpFailEvent(message: String, errorCode: String) {
            BillAnalyticsHelper.reportOtpIdvFail(message, errorCode)
        }

        fun reportOtpRequiredEvent() {
            BillAnalyticsHelper.reportOtpRequired()
        }

        /**
         * screenName may be null while referer is required.
         */
        fun reportChooseIDVEvent(referer: String, screenName: String?) {
            BillAnalyticsHelper.reportChooseIdv(referer, screenName)
        }

        fun reportChooseHelpEvent() {
            BillAnalyticsHelper.reportChooseHelp()
        }
    }

    /**
     * Extends PaymentEvents; wallet view, go-bank and wallet callback events.
     */
    interface WalletEvents : PaymentEvents {
        fun reportViewWalletEvent(referer: String?) {
            BillAnalyticsHelper.reportViewWallet(referer)
        }

        fun reportGoBankWalletEvent(eventNameAbbreviation: ProductEventNameAbbreviation, amount: Long?, gatewayType: String?, commission: Long?, items: Array<String>?, referer: String?) {
            // Passes the implementing object to BillAnalyticsHelper.reportWalletEvent ahead of the
            // payment values.
            BillAnalyticsHelper.reportWalletEvent(this, eventNameAbbreviation, amount, gatewayType, commission, items, referer)
        }

        /**
         * Two overloads share this name. The one with an abbreviation goes to BillAnalyticsHelper,
         * and the no-argument one below goes through PaymentEvents.
         */
        fun reportPaymentCallbackWalletSuccessEvent(eventNameAbbreviation: ProductEventNameAbbreviation) {
            BillAnalyticsHelper.reportPaymentCallbackWalletSuccess(eventNameAbbreviation)
        }

        fun reportPaymentCallbackWalletSuccessEvent() {
            // WALLET resolves to the top-level constant "wallet", not GatewayType.WALLET, because
            // a nested object's members need qualification. A single String selects
            // PaymentEvents.reportPaymentCallbackSuccessEvent(eventNameMiddle).
            reportPaymentCallbackSuccessEvent(WALLET)
        }

        fun reportPaymentCallbackWalletFailEvent(eventNameAbbreviation: ProductEventNameAbbreviation) {
            BillAnalyticsHelper.reportPaymentCallbackWalletFail(eventNameAbbreviation)
        }
    }

    /**
     * Single sink for every event: the nested objects and interfaces here and the reporters in
     * unnamed (AnalyticsEventReporter, BillAnalyticsHelper, LoginAnalytics) all send through it.
     * Every field defaults to null, so each caller names only the fields it has.
     */
    fun reportEvent(
        eventName: String,
        product: String? = null,
        referer: String? = null,
        message: String? = null,
        amount: Long? = null,
        commission: Long? = null,
        quantity: Int? = null,
        items: Array<String>? = null,
        screenName: String? = null,
        gatewayType: String? = null,
        isSettlement: Boolean? = null,
        errorCode: String? = null,
        inputValuesMap: Map<String, Any?>? = null,
        inquiryId: Long? = null
    ) {
        // Arguments are passed by position, so they must keep the constructor's order. Several
        // neighbours share a type, such as product, referer and message (all String?), and
        // reordering either list would silently swap their values instead of failing to compile.
        val event = PurchaseAnalyticsEvent(
            eventName,
            product,
            referer,
            message,
            amount,
            commission,
            quantity,
            items,
            screenName,
            gatewayType,
            isSettlement,
            errorCode,
            inputValuesMap,
            inquiryId
        )
        // invoke performs the send. Any Exception from it is caught and printed, so analytics
        // never throws an Exception into the calling screen; Throwables that are not Exceptions
        // still propagate.
        try {
            event.invoke()
        } catch (e: Exception) {
            // After a caught failure, execution continues to the device check below, so that check
            // runs whether or not the send succeeded.
            e.printStackTrace()
        }
        // Runs after the event has been sent, only on a device where Frida or root was detected
        if (AnalyticsHelper.isFridaOrRootDetected() != 1) {
            // Every result other than exactly 1, including 0 or any negative value, ends the call
            // here with nothing further done.
            return
        }
        // Filed once per reportEvent call that passes the check, with the same fixed text each
        // time and none of the event's fields.
        Errors.report("No configuration found.")
    }

    /**
     * Object, so any screen can log a failed API call without implementing an interface.
     */
    object ApiCallEvents {
        fun reportApiFailEvent(failure: ApiFailure, screenName: String) {
            // Maps the failure's failureMessage and failureCode onto reportEvent's message and
            // errorCode fields and adds the screen name.
            reportEvent(API_FAIL, message = failure.failureMessage, errorCode = failure.failureCode, screenName = screenName)
        }
    }

    /**
     * App-wide events that are not tied to one product flow, each sent directly through
     * reportEvent.
     */
    object GeneralEvents {
        fun reportRateAppEvent(referer: String, item: String) {
            // The single item is wrapped in a one-element array, because reportEvent's items field
            // is an array.
            reportEvent(RATE_APP, referer = referer, items = arrayOf(item))
        }

        /**
         * Sends six attribution values as items in a fixed order: ad, ad set, campaign, source,
         * sub-id, status. Receivers can read them only by position. If any of these properties is
         * nullable, Kotlin's toString turns a null into the text "null" instead of dropping it.
         */
        fun reportUserCampaignEvent(attributionData: AttributionData) {
            reportEvent(
                USER_CAMPAIGN, items = arrayOf(
                    attributionData.acquisitionAd.toString(),
                    attributionData.acquisitionAdSet.toString(),
                    attributionData.acquisitionCampaign.toString(),
                    attributionData.acquisitionSource.toString(),
                    attributionData.acquisitionSubId.toString(),
                    attributionData.attributionStatus.toString()
                )
            )
        }

        fun reportShareAppEvent() {
            // Only the event name is sent; every other field is null.
            reportEvent(SHARE_APP)
        }

        fun reportChooseEvent(eventNameAbbreviation: ProductEventNameAbbreviation, referer: String?) {
            // The braces around CHOOSE are needed: written as $CHOOSE_$..., the template would
            // look up an identifier named CHOOSE_. The result is "choose_" followed by the
            // abbreviation's string form, with product taken from its eventProduct.
            reportEvent("${CHOOSE}_$eventNameAbbreviation", product = eventNameAbbreviation.eventProduct, referer = referer)
        }

        fun reportShowRateAppEvent() {
            reportEvent(SHOW_RATE_APP)
        }

        fun reportScreenViewEvent(screenName: String) {
            // screenName is the only field set, and it fills reportEvent's screenName slot.
            reportEvent(SCREEN_VIEW, screenName = screenName)
        }

        fun reportOpenUrlFailedEvent(message: String?, referer: String?) {
            // Both message and referer may be null; the event is sent either way.
            reportEvent(OPEN_URL_FAILED, referer = referer, message = message)
        }
    }

    /**
     * Home screen events: slider clicks, service categories and push permission.
     */
    object HomeEvents {
        fun reportSliderClickedEvent(bannerUrl: String) {
            // The event name here is a literal rather than a top-level constant, and the banner
            // URL travels in the message field.
            reportEvent("slider_clicked", message = bannerUrl)
        }

        fun reportServiceCategoryEvent(serviceCategoryName: String) {
            // The category name is sent in the product field, not in items.
            reportEvent(SERVICE_CATEGORY, product = serviceCategoryName)
        }

        /**
         * Delegates to PushNotificationEvents so the home screen and any other caller emit the
         * same push permission event with the same fields.
         */
        fun reportPushPermissionEvent(quantity: Int, message: String) {
            PushNotificationEvents.reportPushPermissionEvent(quantity, message)
        }
    }

    /**
     * Strings passed as entries in items arrays or as the item argument. END_TERM and MID_TERM
     * here use camel case and differ from the top-level constants of the same names.
     */
    object Item {
        const val GAS_BILL_INQUIRY_BY_PARTICIPATE_CODE = "GasBillInquiryByParticipateCode"
        const val GAS_BILL_INQUIRY_BY_ID = "GasBillInquiryByID"
        const val END_TERM = "endTerm"
        const val MID_TERM = "midTerm"
        const val DETAILS = "details"
        const val DETAILS_IMAGE = "detailsImage"
        const val SUMMARY = "summary"
        const val LATER = "later"
        const val YES = "yes"
        const val NO = "no"
        const val MTN_MBI = "MTN_MBI"
    }

    /**
     * Strings for the referer field, naming where the user came from. Inside this object, INQUIRY,
     * CALLBACK, API_FAIL and ADD_TO_BASKET shadow the top-level constants, though they hold the
     * same text.
     */
    object Referer {
        const val INQUIRY = "inquiry"
        const val HISTORY = "history"
        const val BANNER = "banner"
        const val CROSS_SELLING = "crossSelling"
        const val PUSH = "push"
        const val DEEP_LINK = "deeplink"
        const val ADD_TO_BASKET = "add_to_basket"
        const val BILL_BASKET = "bill_basket"
        const val IN_SERVICE = "inservice"
        const val SETTINGS = "settings"
        const val API_FAIL = "api_fail"
        const val DETAIL_RESULT = "detail_result"
        const val SUMMARY_RESULT = "summary_result"
        const val CALLBACK = "callback"
        const val MAIN_SECTION = "main_section"
        const val FREQUENTLY_SERVICES = "frequently_services"
        const val SERVICE_RESULT = "service_result"
        const val MENU = "menu"
        const val BOTTOM_MENU = "bottomMenu"
        const val SERVICE_INPUT = "service_input"
        const val CUSTOM = "custom"
        const val KEY_DATA = "keyData"
    }

    /**
     * Strings for the gatewayType field. WALLET here is "wallet", the same text as the top-level
     * WALLET but a separate constant.
     */
    object GatewayType {
        const val IN_APP = "InApp"
        const val WALLET = "wallet"
    }

    /**
     * Strings for the customProduct and product arguments; IN_APP matches GatewayType.IN_APP.
     */
    object CustomProduct {
        const val IN_APP = "InApp"
        const val BANK = "bank"
        const val BASKET = "basket"
        const val TRAVEL = "travel"
        const val CAR = "car"
        const val BILL = "bill"
    }

    /**
     * Owns the push permission event so HomeEvents and other callers share one definition.
     */
    object PushNotificationEvents {
        fun reportPushPermissionEvent(quantity: Int, message: String) {
            // quantity and message are the only fields set besides the event name.
            reportEvent(PUSH_PERMISSION, quantity = quantity, message = message)
        }
    }

    /**
     * Strings for message fields, grouped by topic.
     */
    object Messages {
        const val CAMERA = "camera"
        const val PAYMENT = "payment"
        const val CHARGE = "charge"

        /**
         * Sent exactly as written, including the capital letter, the space and the apostrophe in
         * DO_NOT_ALLOW.
         */
        const val ALLOW = "Allow"
        const val DO_NOT_ALLOW = "Don't Allow"
    }
}
