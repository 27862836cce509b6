/*
 * Turns user actions in product flows such as inquiries, payments, the basket, history, card
 * transfer and OCR into analytics events. Most helpers fix an event name and call
 * AnalyticsEvents.reportEvent, mapping their arguments onto named fields such as product, referer,
 * amount, quantity, items, errorCode, message and inquiryId. Event names come from a prefix, the
 * abbreviation's string form and a suffix via buildAbbreviationName, concatAbbreviation or string
 * templates, and toNormalizedName lower-cases basket and wallet names. The go-bank helpers send a
 * go_bank_ event, record the product with ConversionTracker and then send zebline_conversion
 * unless the name normalizes to wallet. The companion also holds small string, index-array,
 * zero-check and Unsafe compare-and-swap helpers that share no state with the reporters.
 */
package unnamed

import android.content.Context
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import sun.misc.Unsafe

abstract class AnalyticsEventReporter : ReporterContract {

    /**
     * Holds no mutable fields apart from the two int arrays declared near the end, so the
     * reporting helpers can be called from anywhere in any order.
     */
    companion object {

        /**
         * The name is prefix, TPII's string form and suffix, so if that form were ABC the event
         * would be download_ABC_image; source is sent as referer.
         */
        @JvmStatic
        fun reportDownloadImage(source: String) {
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(ProductEventNameAbbreviation.TPII, "download_", "_image"),
                product = ProductEventNameAbbreviation.TPII.eventProduct,
                referer = source
            )
        }

        /**
         * Sends a fixed event name under the CTCT product, with no other fields.
         */
        @JvmStatic
        fun reportShaparakReactivationConfirm() {
            AnalyticsEvents.reportEvent("shaparak_reactivation_confirm", ProductEventNameAbbreviation.CTCT.eventProduct)
        }

        /**
         * The name comes from the toll product's own abbreviation, giving finalized_<abbr>_fail.
         * responseMessage goes to message and orderId to inquiryId. The success variant below
         * sends the same fields except message.
         */
        @JvmStatic
        fun reportCarAnnualTollFinalizedFail(product: AnalyticsEvents.CarAnnualTollInquiryEvents, amount: Long?, error: String?, responseMessage: String?, orderId: Long?) {
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(product.productEventNameAbbreviation, "finalized_", "_fail"),
                product = product.productEventNameAbbreviation.eventProduct,
                errorCode = error,
                amount = amount,
                message = responseMessage,
                inquiryId = orderId
            )
        }

        /**
         * source is sent as referer and error as errorCode, under the fixed CTCT product.
         */
        @JvmStatic
        fun reportShaparakReactivationFail(source: String?, error: String?) {
            AnalyticsEvents.reportEvent(
                "shaparak_reactivation_fail",
                product = ProductEventNameAbbreviation.CTCT.eventProduct,
                referer = source,
                errorCode = error
            )
        }

        /**
         * Same field mapping as the fail variant above, but without a message; error is still
         * forwarded as errorCode even though this reports success.
         */
        @JvmStatic
        fun reportCarAnnualTollFinalizedSuccess(product: AnalyticsEvents.CarAnnualTollInquiryEvents, amount: Long?, error: String?, orderId: Long?) {
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(product.productEventNameAbbreviation, "finalized_", "_success"),
                product = product.productEventNameAbbreviation.eventProduct,
                errorCode = error,
                amount = amount,
                inquiryId = orderId
            )
        }

        /**
         * Mirrors the reactivation fail helper, with the same referer and errorCode mapping and
         * only the event name changed.
         */
        @JvmStatic
        fun reportShaparakReactivationSuccess(source: String?, error: String?) {
            AnalyticsEvents.reportEvent(
                "shaparak_reactivation_success",
                product = ProductEventNameAbbreviation.CTCT.eventProduct,
                referer = source,
                errorCode = error
            )
        }

        /**
         * Uses a template with no suffix, so the name is finalized_ followed by the abbreviation's
         * string form. count goes to quantity, parameterList to items and customValues to
         * inputValuesMap.
         */
        @JvmStatic
        fun reportFinalized(abbreviation: ProductEventNameAbbreviation, customValues: Map<String, Any?>?, count: Int?, parameterList: Array<String>?, orderId: Long?) {
            AnalyticsEvents.reportEvent(
                "finalized_$abbreviation",
                inputValuesMap = customValues,
                product = abbreviation.eventProduct,
                quantity = count,
                items = parameterList,
                inquiryId = orderId
            )
        }

        /**
         * Same name scheme as reportFinalizedFail with the suffix _success, plus the amount; for
         * abbreviation ABC the event is finalized_ABC_success.
         */
        @JvmStatic
        fun reportFinalizedSuccess(abbreviation: ProductEventNameAbbreviation, amount: Long?, customValues: Map<String, Any?>?, count: Int?, parameterList: Array<String>?, orderId: Long?) {
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(abbreviation, "finalized_", "_success"),
                inputValuesMap = customValues,
                product = abbreviation.eventProduct,
                quantity = count,
                items = parameterList,
                inquiryId = orderId,
                amount = amount
            )
        }

        /**
         * error and responseMessage are non-null here, so the failure event always carries both
         * errorCode and message.
         */
        @JvmStatic
        fun reportFinalizedFail(abbreviation: ProductEventNameAbbreviation, error: String, responseMessage: String, parameterList: Array<String>?, customValues: Map<String, Any?>?, orderId: Long?) {
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(abbreviation, "finalized_", "_fail"),
                inputValuesMap = customValues,
                product = abbreviation.eventProduct,
                errorCode = error,
                items = parameterList,
                inquiryId = orderId,
                message = responseMessage
            )
        }

        /**
         * The template puts the abbreviation's string form after share_; the two receipt helpers
         * below use fixed names and take the abbreviation only for its product.
         */
        @JvmStatic
        fun reportShareAbbreviation(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("share_$abbreviation", abbreviation.eventProduct)
        }

        /**
         * The abbreviation does not appear in the name; different products are told apart only by
         * the product field.
         */
        @JvmStatic
        fun reportShareImageReceipt(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("share_imagereceipt", abbreviation.eventProduct)
        }

        @JvmStatic
        fun reportShareTextReceipt(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("share_textreceipt", abbreviation.eventProduct)
        }

        /**
         * Named get_<abbr> with no suffix; the get_ fail and success helpers add _fail or _success
         * after the abbreviation.
         */
        @JvmStatic
        fun reportGetAbbreviation(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("get_$abbreviation", abbreviation.eventProduct)
        }

        /**
         * Named start_<abbr>; the start fail and success helpers below use the same prefix and add
         * a suffix.
         */
        @JvmStatic
        fun reportStartAbbreviation(abbreviation: ProductEventNameAbbreviation, parameterList: Array<String>?, customValues: Map<String, Any?>?, orderId: Long?) {
            AnalyticsEvents.reportEvent("start_$abbreviation", abbreviation.eventProduct, inputValuesMap = customValues, inquiryId = orderId, items = parameterList)
        }

        /**
         * amount, responseMessage and error go to amount, message and errorCode; the name is
         * get_<abbr>_fail.
         */
        @JvmStatic
        fun reportGetFail(abbreviation: ProductEventNameAbbreviation, amount: Long?, responseMessage: String?, error: String?) {
            AnalyticsEvents.reportEvent(buildAbbreviationName(abbreviation, "get_", "_fail"), abbreviation.eventProduct, amount = amount, message = responseMessage, errorCode = error)
        }

        /**
         * A non-null eventProduct replaces the abbreviation's own product through the elvis
         * operator; if it is null, abbreviation.eventProduct is used.
         */
        @JvmStatic
        fun reportStartFail(abbreviation: ProductEventNameAbbreviation, error: String, responseMessage: String?, customValues: Map<String, Any?>?, eventProduct: String?, orderId: Long?) {
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(abbreviation, "start_", "_fail"),
                eventProduct ?: abbreviation.eventProduct,
                inputValuesMap = customValues,
                errorCode = error,
                inquiryId = orderId,
                message = responseMessage
            )
        }

        /**
         * Carries only the amount beside the product; the name is get_<abbr>_success.
         */
        @JvmStatic
        fun reportGetSuccess(abbreviation: ProductEventNameAbbreviation, amount: Long?) {
            AnalyticsEvents.reportEvent(buildAbbreviationName(abbreviation, "get_", "_success"), abbreviation.eventProduct, amount = amount)
        }

        /**
         * Sends the same start_<abbr>_fail name as reportStartFail, but the product always comes
         * from the abbreviation and responseMessage is non-null.
         */
        @JvmStatic
        fun reportStartFailDetailed(abbreviation: ProductEventNameAbbreviation, customValues: Map<String, Any?>?, error: String, responseMessage: String, orderId: Long?) {
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(abbreviation, "start_", "_fail"),
                product = abbreviation.eventProduct,
                inputValuesMap = customValues,
                errorCode = error,
                inquiryId = orderId,
                message = responseMessage
            )
        }

        /**
         * Does no reporting of its own and forwards to the bills event object; the argument order
         * changes, with count and parameterList passed last.
         */
        @JvmStatic
        fun reportGoBankBillExtendedInquiryEvent(bills: AnalyticsEvents.BillExtendedInquiryEvents, abbreviation: ProductEventNameAbbreviation, goBankRequestId: Long?, bankName: String?, bankReferenceId: Long?, billId: String?, parameterList: Array<String>?, count: Int?) {
            bills.reportGoBankEvent(abbreviation, goBankRequestId, bankReferenceId, bankName, billId, count, parameterList)
        }

        @JvmStatic
        fun reportStepTwoFail(
            abbreviation: ProductEventNameAbbreviation,
            customValues: Map<String, Any?>?,
            error: String,
            responseMessage: String
        ) {
            // baseName is used only when the abbreviation is not VAI.
            val baseName = "_steptwo_fail"
            // VAI gets the prefix form steptwo_<abbr>_fail, while every other abbreviation gets
            // <abbr>_steptwo_fail. With a string form of ABC the second case yields
            // ABC_steptwo_fail.
            val name = if(abbreviation==ProductEventNameAbbreviation.VAI){
                buildAbbreviationName(abbreviation, "steptwo_", "_fail")
            } else {
                concatAbbreviation(abbreviation, baseName)
            }
            AnalyticsEvents.reportEvent(
                name,
                product = abbreviation.eventProduct,
                errorCode = error,
                inputValuesMap = customValues,
                message = responseMessage
            )
        }

        /**
         * Follows the same VAI rule as reportStepTwoFail, using the success suffix; error is still
         * forwarded as errorCode.
         */
        @JvmStatic
        fun reportStepTwoSuccess(abbreviation: ProductEventNameAbbreviation, customValues: Map<String, Any?>?, amount: Long?, error: String?) {
            val baseName = "_steptwo_success"
            val name = if(abbreviation==ProductEventNameAbbreviation.VAI){
                buildAbbreviationName(abbreviation, "steptwo_", "_success")
            }else {
                concatAbbreviation(abbreviation, baseName)
            }
            AnalyticsEvents.reportEvent(
                name,
                product = abbreviation.eventProduct,
                errorCode = error,
                amount = amount,
                inputValuesMap = customValues
            )
        }

        /**
         * The name argument is sent as referer; the event name stays history_delete for every
         * product.
         */
        @JvmStatic
        fun reportHistoryDelete(abbreviation: ProductEventNameAbbreviation, name: String?) {
            AnalyticsEvents.reportEvent("history_delete", abbreviation.eventProduct, referer = name)
        }

        /**
         * Fixed to CTCT, so the name is transfer_ followed by CTCT's string form and _fail.
         */
        @JvmStatic
        fun reportTransferFail(error: String?, responseMessage: String?) {
            val productAbbreviation =ProductEventNameAbbreviation.CTCT
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(productAbbreviation, "transfer_", "_fail"),
                product = productAbbreviation.eventProduct,
                errorCode = error,
                message = responseMessage
            )
        }

        @JvmStatic
        fun reportHistoryNameChange(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("history_name_change", abbreviation.eventProduct)
        }

        /**
         * Sends only the name and the CTCT product, with no error fields.
         */
        @JvmStatic
        fun reportTransferSuccess() {
            val productAbbreviation =ProductEventNameAbbreviation.CTCT
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(productAbbreviation, "transfer_", "_success"),
                product = productAbbreviation.eventProduct
            )
        }

        @JvmStatic
        fun reportHistoryPin(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("history_pin", abbreviation.eventProduct)
        }

        @JvmStatic
        fun reportUseInquiryHistory(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("use_inquiry_history", abbreviation.eventProduct)
        }

        /**
         * Sends no product at all, unlike the other history helpers, which all take an
         * abbreviation.
         */
        @JvmStatic
        fun reportHistoryShare() {
            AnalyticsEvents.reportEvent("history_share")
        }

        /**
         * Both OCR outcomes use fixed names and tell products apart only through the product
         * field.
         */
        @JvmStatic
        fun reportUseOcrFail(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("use_OCR_fail", abbreviation.eventProduct)
        }

        @JvmStatic
        fun reportHistoryUnpin(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("history_unpin", abbreviation.eventProduct)
        }

        @JvmStatic
        fun reportUseOcrSuccess(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("use_OCR_success", abbreviation.eventProduct)
        }

        @JvmStatic
        fun reportInputOptionBarcode(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("input_option_barcode", abbreviation.eventProduct)
        }

        /**
         * Takes the product as a ready string instead of an abbreviation; count goes to quantity
         * and parameterList to items.
         */
        @JvmStatic
        fun reportViewBasket(amount: Long?, count: Int?, parameterList: Array<String>?, source: String?, eventProduct: String) {
            AnalyticsEvents.reportEvent(
                eventName = "view_basket",
                product = eventProduct,
                referer = source,
                amount = amount,
                items = parameterList,
                quantity = count
            )
        }

        @JvmStatic
        fun reportInputOptionContacts(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("input_option_contacts", abbreviation.eventProduct)
        }

        /**
         * Sends only items, with no product or referer.
         */
        @JvmStatic
        fun reportViewHistoryDetail(parameterList: Array<String>?) {
            AnalyticsEvents.reportEvent("view_history_detail", items = parameterList)
        }

        /**
         * source goes to referer; no product is attached.
         */
        @JvmStatic
        fun reportViewHistory(amount: Long?, count: Int?, parameterList: Array<String>?, source: String?) {
            AnalyticsEvents.reportEvent("view_history", referer = source, amount = amount, quantity = count, items = parameterList)
        }

        /**
         * concatAbbreviation puts the abbreviation first, so the name is <abbr>_inquiry_fail,
         * unlike the start_ and get_ families, which prefix it.
         */
        @JvmStatic
        fun reportInquiryFail(abbreviation: ProductEventNameAbbreviation, customValues: Map<String, Any?>?, responseMessage: String?, error: String?) {
            AnalyticsEvents.reportEvent(
                concatAbbreviation(abbreviation,"_inquiry_fail"),
                abbreviation.eventProduct,
                inputValuesMap = customValues,
                message = responseMessage,
                errorCode = error
            )
        }

        /**
         * count is a non-null Int here and is sent as quantity under CTCT; the sender-card helper
         * below has the same shape.
         */
        @JvmStatic
        fun reportViewRecipientCardList(count: Int) {
            AnalyticsEvents.reportEvent("view_recipient_card_list", ProductEventNameAbbreviation.CTCT.eventProduct, quantity = count)
        }

        @JvmStatic
        fun reportInquiryHistoryCount(abbreviation: ProductEventNameAbbreviation, count: Int) {
            AnalyticsEvents.reportEvent("inquiry_history_count", abbreviation.eventProduct, quantity = count)
        }

        @JvmStatic
        fun reportViewSenderCardList(count: Int) {
            AnalyticsEvents.reportEvent("view_sender_card_list", ProductEventNameAbbreviation.CTCT.eventProduct, quantity = count)
        }

        /**
         * Named <abbr>_inquiry_success; error is still forwarded as errorCode beside the amount,
         * count and custom values.
         */
        @JvmStatic
        fun reportInquirySuccess(abbreviation: ProductEventNameAbbreviation, amount: Long?, count: Int?, customValues: Map<String, Any?>?, error: String?
        ) {
            AnalyticsEvents.reportEvent(
                concatAbbreviation(abbreviation,"_inquiry_success"),
                abbreviation.eventProduct,
                amount = amount,
                quantity = count,
                inputValuesMap = customValues,
                errorCode = error
            )
        }

        /**
         * price is sent as amount; the WithName variant below also adds the abbreviation's name.
         */
        @JvmStatic
        fun reportWalletCreditCheck(abbreviation: ProductEventNameAbbreviation, price: Long) {
            AnalyticsEvents.reportEvent("wallet_credit_check", abbreviation.eventProduct, amount=price)
        }

        @JvmStatic
        fun reportMoreInfo(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("more_info_$abbreviation", abbreviation.eventProduct)
        }

        /**
         * items holds the enum constant's declared name, which can differ from the string form
         * used in event names if ProductEventNameAbbreviation overrides toString.
         */
        @JvmStatic
        fun reportWalletCreditCheckWithName(abbreviation: ProductEventNameAbbreviation, price: Long) {
            AnalyticsEvents.reportEvent("wallet_credit_check", abbreviation.eventProduct, amount=price, items=arrayOf(abbreviation.name))
        }

        /**
         * source is placed in the errorCode field and the constant's declared name in items;
         * reportAcceptPaymentRulesForText has an identical body.
         */
        @JvmStatic
        fun reportAcceptPaymentRules(abbreviation: ProductEventNameAbbreviation, source: String?) {
            AnalyticsEvents.reportEvent("accept_payment_rules", abbreviation.eventProduct, errorCode = source, items = arrayOf(abbreviation.name))
        }

        @JvmStatic
        fun reportOcrButtonClick(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("ocr_button_click", abbreviation.eventProduct)
        }

        @JvmStatic
        fun reportWalletPaymentSuccess(abbreviation: ProductEventNameAbbreviation, price: Long) {
            AnalyticsEvents.reportEvent("wallet_payment_success", abbreviation.eventProduct, amount=price)
        }

        @JvmStatic
        fun reportAcceptPaymentRulesForText(abbreviation: ProductEventNameAbbreviation, source: String?) {
            AnalyticsEvents.reportEvent("accept_payment_rules", abbreviation.eventProduct, errorCode = source, items = arrayOf(abbreviation.name))
        }

        /**
         * The caller's string is used directly as the product; the event name is the same as in
         * reportOcrButtonClick.
         */
        @JvmStatic
        fun reportOcrButtonClickForName(name: String) {
            AnalyticsEvents.reportEvent("ocr_button_click", name)
        }

        // Basket and wallet names are reported in lower case
        @JvmStatic
        fun toNormalizedName(input: Any): String {
            // Abbreviations and other objects are turned into strings through toString, and a
            // String is used unchanged.
            val str = when (input) {
                is ProductEventNameAbbreviation -> input.toString()
                is String -> input
                else -> input.toString()
            }
            // When TextMatcher accepts the text against BASKET or WALLET, the whole string is
            // lower-cased; anything else is returned as it is. So an input of WALLET becomes
            // wallet, as long as the matcher accepts it.
            return if (TextMatcher.matches(str, "BASKET", true) || TextMatcher.matches(
                    str,
                    "WALLET",
                    true
                )
            ) {
                str.lowercase()
            } else {
                str
            }
        }

        /**
         * Named add_<CTCT>_newsendercard; the fail helper below only extends the suffix.
         */
        @JvmStatic
        fun reportAddNewSenderCard() {
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(ProductEventNameAbbreviation.CTCT,"add_", "_newsendercard"),
                ProductEventNameAbbreviation.CTCT.eventProduct
            )
        }

        /**
         * concatAbbreviation gives <abbr>_detail, with the abbreviation first.
         */
        @JvmStatic
        fun reportAbbreviationDetail(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent(concatAbbreviation(abbreviation,"_detail"), abbreviation.eventProduct)
        }

        @JvmStatic
        fun reportAddNewSenderCardFail() {
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(ProductEventNameAbbreviation.CTCT,"add_", "_newsendercard_fail"),
                ProductEventNameAbbreviation.CTCT.eventProduct
            )
        }

        /**
         * canBuyMoreThanOne is sent as isSettlement; amount and count are non-null Long and Int,
         * so this event always carries both.
         */
        @JvmStatic
        fun reportAddToBasket(
            abbreviation: ProductEventNameAbbreviation, amount: Long, canBuyMoreThanOne: Boolean,
            count: Int, parameterList: Array<String>?, customValues: Map<String, Any?>?,
            source: String?
        ) {
            AnalyticsEvents.reportEvent(
                eventName = "add_to_basket",
                product = abbreviation.eventProduct,
                referer = source,
                inputValuesMap = customValues,
                amount = amount,
                quantity = count,
                isSettlement = canBuyMoreThanOne,
                items = parameterList
            )
        }

        /**
         * error and responseMessage are nullable and go to errorCode and message.
         */
        @JvmStatic
        fun reportBillCreateFail(abbreviation: ProductEventNameAbbreviation, error: String?, responseMessage: String?) {
            AnalyticsEvents.reportEvent(
                "bill_create_fail", abbreviation.eventProduct, errorCode = error,
                message = responseMessage
            )
        }

        /**
         * Named otp_<abbr>_fail; error and responseMessage are required here, unlike
         * bill_create_fail.
         */
        @JvmStatic
        fun reportOtpFail(abbreviation: ProductEventNameAbbreviation, error: String, responseMessage: String) {
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(abbreviation,"otp_", "_fail"),
                abbreviation.eventProduct,
                errorCode = error,
                message = responseMessage
            )
        }

        @JvmStatic
        fun reportBillCreateSuccess(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("bill_create_success", abbreviation.eventProduct)
        }

        /**
         * Uses the fixed name otp_required, while the outcome helpers embed the abbreviation in
         * the name.
         */
        @JvmStatic
        fun reportOtpRequired(abbreviation: ProductEventNameAbbreviation, customValues: Map<String, Any?>?) {
            AnalyticsEvents.reportEvent(
                "otp_required", abbreviation.eventProduct, inputValuesMap = customValues
            )
        }

        @JvmStatic
        fun reportBillPaymentTypeNoSettlement(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("bill_payment_type_nosettlement", abbreviation.eventProduct)
        }

        @JvmStatic
        fun reportOtpSuccess(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent(buildAbbreviationName(abbreviation,"otp_", "_success"), abbreviation.eventProduct)
        }

        /**
         * source goes to referer; the settlement fail and success helpers below follow the same
         * mapping.
         */
        @JvmStatic
        fun reportBillPaymentTypeSettlement(abbreviation: ProductEventNameAbbreviation, source: String) {
            AnalyticsEvents.reportEvent("bill_payment_type_settlement", abbreviation.eventProduct, referer = source)
        }

        @JvmStatic
        fun reportPaymentCallbackBillImage(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("payment_callback_billImage", abbreviation.eventProduct)
        }

        @JvmStatic
        fun reportBillPaymentTypeSettlementFail(abbreviation: ProductEventNameAbbreviation, source: String) {
            AnalyticsEvents.reportEvent(
                "bill_payment_type_settlement_fail",
                abbreviation.eventProduct,
                referer = source
            )
        }

        /**
         * Sends only the event name, with no product.
         */
        @JvmStatic
        fun reportPaymentCallback() {
            AnalyticsEvents.reportEvent("payment_callback")
        }

        @JvmStatic
        fun reportBillPaymentTypeSettlementSuccess(abbreviation: ProductEventNameAbbreviation, source: String) {
            AnalyticsEvents.reportEvent(
                "bill_payment_type_settlement_success",
                abbreviation.eventProduct,
                referer = source
            )
        }

        /**
         * When paymentTypeDetail is null, the abbreviation is normalized instead.
         */
        @JvmStatic
        fun reportPaymentCallbackWithType(
            abbreviation: ProductEventNameAbbreviation,
            paymentTypeDetail: String?,
            parameterList: Array<String>?,
            amount: Long?,
            count: Int?,
            bankName: String?
        ) {
            // For example, a paymentTypeDetail of WALLET normalizes to wallet, giving
            // payment_callback_wallet, provided the matcher accepts it. bankName is sent as
            // gatewayType.
            val type = toNormalizedName(paymentTypeDetail ?: abbreviation)
            AnalyticsEvents.reportEvent(
                eventName = StringHelper.concat("payment_callback_", type),
                product = abbreviation.eventProduct,
                amount = amount,
                gatewayType = bankName,
                items = parameterList,
                quantity = count
            )
        }

        @JvmStatic
        fun reportBillPdfDownload(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("bill_pdf_download", abbreviation.eventProduct)
        }

        /**
         * abbreviation is optional and only shapes the name; the product always comes from
         * paymentAbbreviation.
         */
        @JvmStatic
        fun reportPaymentCallbackFail(
            abbreviation: ProductEventNameAbbreviation?,
            paymentAbbreviation: ProductEventNameAbbreviation,
            responseMessage: String?,
            error: String?
        ) {
            // Falls back to paymentAbbreviation when abbreviation is null; the result then goes
            // into payment_callback_<type>_fail.
            val type = toNormalizedName(abbreviation ?: paymentAbbreviation)
            AnalyticsEvents.reportEvent(
                eventName = TextJoiner.join("payment_callback_", type, "_fail"),
                product = paymentAbbreviation.eventProduct,
                errorCode = error,
                message = responseMessage
            )
        }

        /**
         * error and responseMessage are nullable and go to errorCode and message.
         */
        @JvmStatic
        fun reportBillPdfDownloadFail(
            abbreviation: ProductEventNameAbbreviation, error: String?, responseMessage: String?
        ) {
            AnalyticsEvents.reportEvent(
                "bill_pdf_download_fail",
                product = abbreviation.eventProduct,
                errorCode = error, message = responseMessage
            )
        }

        /**
         * Sends the same name pattern as reportPaymentCallbackFail but carries the full payment
         * detail, with bankName as gatewayType and source as referer.
         */
        @JvmStatic
        fun reportPaymentCallbackFailDetailed(
            abbreviation: ProductEventNameAbbreviation,
            source: String?,
            parameterList: Array<String>?,
            amount: Long?,
            count: Int?,
            bankName: String?,
            responseMessage: String?,
            error: String?
        ) {
            val type = toNormalizedName(abbreviation)
            AnalyticsEvents.reportEvent(
                eventName = TextJoiner.join("payment_callback_", type, "_fail"),
                product = abbreviation.eventProduct,
                referer = source,
                errorCode = error,
                amount = amount,
                quantity = count,
                items = parameterList,
                gatewayType = bankName,
                message = responseMessage
            )
        }

        @JvmStatic
        fun reportBillPdfDownloadSuccess(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("bill_pdf_download_success", abbreviation.eventProduct)
        }

        /**
         * Fixed name with source as referer; the success variant adds amount, gatewayType and
         * inquiryId.
         */
        @JvmStatic
        fun reportPaymentCallbackSettlementFail(abbreviation: ProductEventNameAbbreviation, source: String) {
            AnalyticsEvents.reportEvent(
                "payment_callback_settlement_fail",
                abbreviation.eventProduct,
                referer = source
            )
        }

        /**
         * referenceId is sent as inquiryId and bankName as gatewayType.
         */
        @JvmStatic
        fun reportPaymentCallbackSettlementSuccess(abbreviation: ProductEventNameAbbreviation, source: String, bankName: String?, amount: Long?, referenceId: Long?) {
            AnalyticsEvents.reportEvent(
                "payment_callback_settlement_success",
                abbreviation.eventProduct,
                referer = source,
                amount = amount,
                inquiryId = referenceId,
                gatewayType = bankName
            )
        }

        @JvmStatic
        fun reportChooseHelp(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("choose_help", abbreviation.eventProduct)
        }

        @JvmStatic
        fun reportChooseInputTips(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("choose_input_tips", abbreviation.eventProduct)
        }

        /**
         * Naming follows the same fallback rule as reportPaymentCallbackFail: abbreviation if it
         * is present, otherwise paymentAbbreviation.
         */
        @JvmStatic
        fun reportPaymentCallbackSuccess(
            abbreviation: ProductEventNameAbbreviation?,
            paymentAbbreviation: ProductEventNameAbbreviation,
            source: String?
        ) {
            val type = toNormalizedName(abbreviation ?: paymentAbbreviation)
            AnalyticsEvents.reportEvent(
                eventName = TextJoiner.join("payment_callback_", type, "_success"),
                product = paymentAbbreviation.eventProduct,
                referer = source
            )
        }

        /**
         * Fixed to CTCT, giving choose_<CTCT>_recipientcard.
         */
        @JvmStatic
        fun reportChooseRecipientCard() {
            val productAbbreviation=ProductEventNameAbbreviation.CTCT
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(productAbbreviation,"choose_", "_recipientcard"),
                product = productAbbreviation.eventProduct
            )
        }

        /**
         * The name always uses the abbreviation, normalized so that basket and wallet appear in
         * lower case.
         */
        @JvmStatic
        fun reportPaymentCallbackSuccessWithType(
            abbreviation: ProductEventNameAbbreviation,
            source: String?,
            parameterList: Array<String>?,
            amount: Long?,
            count: Int?,
            bankName: String?
        ) {
            val type = toNormalizedName(abbreviation)
            AnalyticsEvents.reportEvent(
                eventName = TextJoiner.join("payment_callback_", type, "_success"),
                product = abbreviation.eventProduct,
                referer = source,
                amount = amount,
                quantity = count,
                items = parameterList,
                gatewayType = bankName
            )
        }

        @JvmStatic
        fun reportChooseSenderCard() {
            val productAbbreviation=ProductEventNameAbbreviation.CTCT
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(productAbbreviation,"choose_", "_sendercard"),
                product = productAbbreviation.eventProduct
            )
        }

        /**
         * Only the event name is sent, with no product, amount or referer.
         */
        @JvmStatic
        fun reportPaymentCallbackSuccessByName(name: String) {
            val type = toNormalizedName(name)
            AnalyticsEvents.reportEvent(TextJoiner.join("payment_callback_", type, "_success"))
        }

        /**
         * Named click_<abbr>_detail; source goes to referer.
         */
        @JvmStatic
        fun reportClickDetail(abbreviation: ProductEventNameAbbreviation, source: String) {
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(abbreviation,"click_", "_detail"),
                product = abbreviation.eventProduct,
                referer = source
            )
        }

        @JvmStatic
        fun reportPaymentReceiptDownload(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("payment_receipt_download", abbreviation.eventProduct)
        }

        /**
         * The name embeds the toll product's abbreviation, and source is placed in the errorCode
         * field.
         */
        @JvmStatic
        fun reportConfirmBargesabz(product: AnalyticsEvents.CarAnnualTollInquiryEvents, source: String) {
            AnalyticsEvents.reportEvent(
                "confirm_bargesabz_${product.productEventNameAbbreviation}",
                product.productEventNameAbbreviation.eventProduct,
                errorCode = source
            )
        }

        /**
         * error and responseMessage go to errorCode and message under a fixed name.
         */
        @JvmStatic
        fun reportPhoneNumberValidationFail(
            abbreviation: ProductEventNameAbbreviation,
            error: String?,
            responseMessage: String?
        ) {
            AnalyticsEvents.reportEvent(
                "phonenumber_validation_fail",
                abbreviation.eventProduct,
                errorCode = error,
                message = responseMessage
            )
        }

        /**
         * Named confirm_<abbr>_endterm; reportConfirmMidterm below differs only in the suffix.
         */
        @JvmStatic
        fun reportConfirmEndterm(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent(buildAbbreviationName(abbreviation,"confirm_", "_endterm"), abbreviation.eventProduct)
        }

        @JvmStatic
        fun reportPhoneNumberValidationSuccess(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("phonenumber_validation_success", abbreviation.eventProduct)
        }

        /**
         * Named confirm_<abbr>_type; the phoneNumber argument is sent as the single element of
         * items.
         */
        @JvmStatic
        fun reportConfirmType(abbreviation: ProductEventNameAbbreviation, phoneNumber:String){
            AnalyticsEvents.reportEvent(
                buildAbbreviationName(abbreviation,"confirm_", "_type"),
                abbreviation.eventProduct, items = arrayOf(phoneNumber)
            )
        }

        /**
         * With a null abbreviation, the safe call sends a null product.
         */
        @JvmStatic
        fun reportRemoveFromBasket(abbreviation: ProductEventNameAbbreviation?, amount: Long?, count: Int?, parameterList: Array<String>?) {
            AnalyticsEvents.reportEvent(
                "remove_from_basket",
                abbreviation?.eventProduct,
                amount = amount,
                quantity = count,
                items = parameterList
            )
        }

        @JvmStatic
        fun reportConfirmMidterm(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent(buildAbbreviationName(abbreviation,"confirm_", "_midterm"), abbreviation.eventProduct)
        }

        /**
         * Uses a template that places the abbreviation after confirm_phoneNumber_.
         */
        @JvmStatic
        fun reportConfirmPhoneNumber(abbreviation: ProductEventNameAbbreviation) {
            AnalyticsEvents.reportEvent("confirm_phoneNumber_$abbreviation", abbreviation.eventProduct)
        }

        /**
         * The event name is whatever ResourceTexts.resolve returns for this context, and the
         * product is fixed to CTCT; the Alternate variant below has the same body.
         */
        @JvmStatic
        fun reportCardTransferContextEvent(context: Context) {
            AnalyticsEvents.reportEvent(
                ResourceTexts.resolve(context, ""),
                ProductEventNameAbbreviation.CTCT.eventProduct
            )
        }

        /**
         * Uses a fixed name, with the product taken from the toll product's abbreviation.
         */
        @JvmStatic
        fun reportConfirmTaxGroup(product: AnalyticsEvents.CarAnnualTollInquiryEvents) {
            AnalyticsEvents.reportEvent("confirm_tax_group", product.productEventNameAbbreviation.eventProduct)
        }

        @JvmStatic
        fun reportCardTransferContextEventAlternate(context: Context) {
            AnalyticsEvents.reportEvent(
                ResourceTexts.resolve(context, ""),
                ProductEventNameAbbreviation.CTCT.eventProduct
            )
        }

        /**
         * source goes to referer.
         */
        @JvmStatic
        fun reportDownloadBillImage(abbreviation: ProductEventNameAbbreviation, source: String) {
            AnalyticsEvents.reportEvent("download_billImage", abbreviation.eventProduct, referer = source)
        }

        @JvmStatic
        fun reportShaparakReactivationCancel() {
            AnalyticsEvents.reportEvent("shaparak_reactivation_cancel", ProductEventNameAbbreviation.CTCT.eventProduct)
        }

        /**
         * Forwards to the settlement event object with the label settlement, two nulls in the
         * third and fourth positions and the abbreviation's product fifth.
         */
        @JvmStatic
        fun reportSettlementGoBank(
            goBank: AnalyticsEvents.SettlementEvents,
            abbreviation: ProductEventNameAbbreviation,
            billId: String?,
            bankName: String?,
            goBankRequestId: Long?,
            bankReferenceId: Long?
        ) {
            goBank.reportGoBankEvent(
                "settlement",
                goBankRequestId,
                null,
                null,
                abbreviation.eventProduct,
                bankReferenceId,
                bankName,
                billId
            )
        }

        /**
         * Forwards to the bill-image event object with the label billImage, in the same positional
         * layout as reportSettlementGoBank.
         */
        @JvmStatic
        fun reportBillImageGoBank(
            goBank: AnalyticsEvents.BillImageEvents,
            abbreviation: ProductEventNameAbbreviation,
            goBankRequestId: Long?,
            bankName: String?,
            bankReferenceId: Long?,
            billId: String?
        ) {
            goBank.reportGoBankEvent(
                "billImage",
                goBankRequestId,
                null,
                null,
                abbreviation.eventProduct,
                bankReferenceId,
                billId,
                bankName
            )
        }

        /**
         * Only CATI gets an extra part, so its name is start_ followed by CATI's string form and
         * _register. Every other product gives start_<abbr>.
         */
        @JvmStatic
        fun reportCarAnnualTollStart(product: AnalyticsEvents.CarAnnualTollInquiryEvents, orderId: Long?) {
            val abbreviationStr =
                if (product.productEventNameAbbreviation == ProductEventNameAbbreviation.CATI) {
                    "${product.productEventNameAbbreviation}_${"REGISTER".lowercase()}"
                } else product.productEventNameAbbreviation.toString()
            AnalyticsEvents.reportEvent(
                eventName = StringHelper.concat("start_", abbreviationStr),
                product = product.productEventNameAbbreviation.eventProduct,
                inquiryId = orderId
            )
        }

        /**
         * Sends the go_bank_ event first, then registers the product with ConversionTracker, and
         * finally sends the conversion event with the same field values.
         */
        @JvmStatic
        fun reportGoBankAndConversion(
            abbreviation: ProductEventNameAbbreviation,
            goBankRequestId: Long?,
            bankReferenceId: Long?,
            bankName: String?,
            billId: String?,
            count: Int?,
            parameterList: Array<String>?
        ) {
            AnalyticsEvents.reportEvent(
                eventName = "go_bank_$abbreviation",
                product = abbreviation.eventProduct,
                referer = billId,
                amount = goBankRequestId,
                inquiryId = bankReferenceId,
                quantity = count,
                items = parameterList,
                gatewayType = bankName
            )
            // Runs for every abbreviation, wallet included, before the wallet check below.
            ConversionTracker.trackProduct(abbreviation.eventProduct)
            // toNormalizedName already lower-cases basket and wallet matches, and the extra
            // lowercase also folds the case of other names before the comparison.
            val eventName = toNormalizedName(abbreviation).lowercase()
            // Wallet payments are not reported as conversions
            if (eventName != "wallet") {
                AnalyticsEvents.reportEvent(
                    eventName = "zebline_conversion",
                    product = abbreviation.eventProduct,
                    referer = billId,
                    amount = goBankRequestId,
                    inquiryId = bankReferenceId,
                    quantity = count,
                    items = parameterList,
                    gatewayType = bankName
                )
            }
        }

        @JvmStatic
        fun reportStartSuccess(
            abbreviation: ProductEventNameAbbreviation,
            error: String?,
            amount: Long?,
            parameterList: Array<String>?,
            customValues: Map<String, Any?>?,
            count: Int?,
            eventProduct: String?,
            orderId: Long?
        ) {
            AnalyticsEvents.reportEvent(
                eventName = buildAbbreviationName(abbreviation, "start_", "_success"),
                product = eventProduct ?: abbreviation.eventProduct,
                errorCode = error,
                amount = amount,
                quantity = count,
                items = parameterList,
                inputValuesMap = customValues,
                inquiryId = orderId
            )
        }

        @JvmStatic
        fun reportStartSuccessWithMap(
            abbreviation: ProductEventNameAbbreviation,
            customValues: Map<String, Any?>?,
            orderId: Long?
        ) {
            AnalyticsEvents.reportEvent(
                eventName = buildAbbreviationName(abbreviation, "start_", "_success"),
                product = abbreviation.eventProduct,
                inputValuesMap = customValues,
                inquiryId = orderId
            )
        }

        /**
         * Same three steps as reportGoBankAndConversion, but keyed by a free-form name and an
         * optional product string.
         */
        @JvmStatic
        fun reportGoBankForName(
            name: String,
            goBankRequestId: Long?,
            count: Int?,
            parameterList: Array<String>?,
            eventProduct: String?,
            bankReferenceId: Long?,
            source: String?,
            bankName: String?
        ) {
            AnalyticsEvents.reportEvent(
                eventName = "go_bank_$name",
                product = eventProduct,
                referer = source,
                amount = goBankRequestId,
                inquiryId = bankReferenceId,
                quantity = count,
                items = parameterList,
                gatewayType = bankName
            )
            // A null product is recorded as "-" so that trackProduct always gets a non-null
            // string.
            ConversionTracker.trackProduct(eventProduct ?: "-")
            // For example, a name of Wallet or WALLET ends up as wallet and skips the conversion
            // event; any other name sends it.
            val eventName = toNormalizedName(name).lowercase()
            if (eventName != "wallet") {
                AnalyticsEvents.reportEvent(
                    eventName = "zebline_conversion",
                    product = eventProduct,
                    referer = source,
                    amount = goBankRequestId,
                    inquiryId = bankReferenceId,
                    quantity = count,
                    items = parameterList,
                    gatewayType = bankName
                )
            }
        }

        /**
         * go_bank_ with the abbreviation, then the conversion event as reportGoBankWithProduct
         * sends it.
         */
        @JvmStatic
        fun reportGoBank(
            abbreviation: ProductEventNameAbbreviation,
            amount: Long?,
            commission: Long?,
            gatewayType: String?,
            referer: String?,
            quantity: Int?,
            items: Array<String>?
        ) {
            // Passes the abbreviation's string form as the name and its product, and places
            // commission, referer and gatewayType in the positions reportGoBankWithProduct
            // expects.
            reportGoBankWithProduct(abbreviation.toString(), amount, quantity, items, abbreviation.eventProduct, commission, referer, gatewayType)
        }

        /**
         * go_bank_ with name, and a conversion for every payment that is not a wallet one.
         */
        @JvmStatic
        fun reportGoBankWithProduct(
            name: String,
            amount: Long?,
            quantity: Int?,
            items: Array<String>?,
            product: String?,
            commission: Long?,
            referer: String?,
            gatewayType: String?
        ) {
            // Unlike the other go-bank helpers, this one sends commission and leaves inquiryId
            // unset.
            AnalyticsEvents.reportEvent(
                eventName = "go_bank_$name",
                product = product,
                referer = referer,
                amount = amount,
                commission = commission,
                quantity = quantity,
                items = items,
                gatewayType = gatewayType
            )
            // A null product is recorded as "-", as in reportGoBankForName.
            ConversionTracker.trackProduct(product ?: "-")
            // The conversion event repeats every field of the go_bank_ event, commission included,
            // and is sent only when the normalized, lower-cased name is not wallet.
            if (toNormalizedName(name).lowercase() != "wallet") {
                AnalyticsEvents.reportEvent(
                    eventName = "zebline_conversion",
                    product = product,
                    referer = referer,
                    amount = amount,
                    commission = commission,
                    quantity = quantity,
                    items = items,
                    gatewayType = gatewayType
                )
            }
        }

        /** The bill-image payment goes to the bank as the screen's own go-bank event. */
        @JvmStatic
        fun reportGoBankBillImage(
            events: AnalyticsEvents.PaymentEvents,
            abbreviation: ProductEventNameAbbreviation,
            amount: Long?,
            gatewayType: String?,
            commission: Long?,
            referer: String?
        ) {
            // Arguments are reordered into the positions PaymentEvents.reportGoBankEvent takes:
            // abbreviation, amount, commission, gatewayType, referer.
            events.reportGoBankEvent(abbreviation, amount, commission, gatewayType, referer)
        }

        /** The settlement payment goes to the bank as the screen's own go-bank event. */
        @JvmStatic
        fun reportGoBankSettlement(
            events: AnalyticsEvents.PaymentEvents,
            abbreviation: ProductEventNameAbbreviation,
            gatewayType: String?,
            referer: String?,
            amount: Long?,
            commission: Long?
        ) {
            // The call is the same as in reportGoBankBillImage; only the order of this method's
            // own parameters differs.
            events.reportGoBankEvent(abbreviation, amount, commission, gatewayType, referer)
        }

        /**
         * Sends only items, with no product.
         */
        @JvmStatic
        fun reportServiceFilter(parameterList: Array<String>?) {
            AnalyticsEvents.reportEvent("service_filter", items = parameterList)
        }

        /**
         * Produces prefix, the decimal value and then suffix; for example (42, "id_", "_x") gives
         * id_42_x. A null suffix is appended by StringBuilder as the text null.
         */
        @JvmStatic
        fun buildString(
            value: Long,
            prefix: String,
            suffix: String?
        ): String = StringBuilder(prefix).append(value).append(suffix).toString()

        /**
         * Same layout as buildString, but returns the builder so the caller can keep appending.
         */
        @JvmStatic
        fun buildStringBuilder(
            value: Long, prefix: String,
            suffix: String?
        ): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

        /**
         * Returns the first n entries of identityIndices, so n = 3 gives [1, 2, 3]. The valid
         * range is 0 to 29; a larger n makes System.arraycopy throw IndexOutOfBoundsException, and
         * a negative n makes IntArray throw NegativeArraySizeException.
         */
        @JvmStatic
        fun copyLeadingIndices(n: Int): IntArray {
            val result = IntArray(n)
            System.arraycopy(identityIndices, 0, result, 0, n)
            return result
        }

        /**
         * Throws NullPointerException when either argument is zero; otherwise returns a - b, so
         * (5, 3) gives 2.
         */
        @JvmStatic
        fun subtractNonZero(a: Int, b: Int): Int {
            if (a == 0 || b == 0) throw NullPointerException()
            return a - b
        }

        /**
         * Only a is checked for zero; b may be zero and then simply compares unequal to any
         * non-zero a.
         */
        @JvmStatic
        fun equalsNonZero(a: Int, b: Int): Boolean {
            if (a == 0) throw NullPointerException()
            return a == b
        }

        /**
         * Throws NullPointerException for zero; otherwise returns id - 1, so 1 gives 0 and a
         * negative id goes further below zero.
         */
        @JvmStatic
        fun decrementNonZero(id: Int): Int {
            if (id == 0) throw NullPointerException()
            return id - 1
        }

        // Retries the swap while the field still holds the expected value
        @JvmStatic
        fun compareAndSwapRetryObject(
            u: Unsafe,
            m: FutureState,
            offset: Long,
            expected: Any?,
            repl: Any?
        ): Boolean {
            // The loop ends in one of two ways: the swap succeeds and returns true, or a re-read
            // shows the field no longer holds expected, compared by reference, and returns false.
            // While the field still holds expected after a failed swap, it tries again.
            while (true) {
                if (u.compareAndSwapObject(m, offset, expected, repl)) return true
                if (u.getObject(m, offset) !== expected) return false
            }
        }

        /**
         * Same retry loop as compareAndSwapRetryObject, with the expected and replacement values
         * typed as FutureListener.
         */
        @JvmStatic
        fun compareAndSwapRetry(
            u: Unsafe,
            m: FutureState,
            offset: Long,
            expected: FutureListener?,
            repl: FutureListener?
        ): Boolean {
            while (true) {
                if (u.compareAndSwapObject(m, offset, expected, repl)) return true
                if (u.getObject(m, offset) !== expected) return false
            }
        }

        /**
         * Same retry loop again, with the values typed as FutureWaiter; true means this call
         * installed x.
         */
        @JvmStatic
        fun compareAndSwapRetryF(u: Unsafe, m: FutureState, offset: Long, expected: FutureWaiter?, x: FutureWaiter?): Boolean {
            while (true) {
                if (u.compareAndSwapObject(m, offset, expected, x)) return true
                if (u.getObject(m, offset) !== expected) return false
            }
        }

        /**
         * START reports a start failure with a null orderId, and STEP_TWO reports a step-two
         * failure. Any other step goes to WhenErrors.noBranchMatched instead of reporting.
         */
        @JvmStatic
        fun dispatchInquiryFailure(products: AnalyticsEvents.InquiryEvents, abbreviation: ProductEventNameAbbreviation, step: FlowStep, requestParameters: Map<String, Any?>?, error: String, responseMessage: String) {
            when (step) {
                FlowStep.START -> products.reportStartFailEvent(
                    abbreviation, requestParameters, error, responseMessage, null
                )
                FlowStep.STEP_TWO -> products.reportStepTwoFailEvent(
                    abbreviation, requestParameters, error, responseMessage
                )
                else -> WhenErrors.noBranchMatched()
            }
        }

        /**
         * Mirrors dispatchInquiryFailure for success: START passes a null orderId, STEP_TWO passes
         * null for both amount and error, and other steps go to WhenErrors.noBranchMatched.
         */
        @JvmStatic
        fun dispatchStartSuccess(products: AnalyticsEvents.InquiryEvents, abbreviation: ProductEventNameAbbreviation, step: FlowStep, requestParameters: Map<String, Any?>?) {
            when (step) {
                FlowStep.START -> products.reportStartSuccessEvent(
                    abbreviation, requestParameters, null
                )
                FlowStep.STEP_TWO -> products.reportStepTwoSuccessEvent(
                    abbreviation, requestParameters, null, null
                )
                else -> WhenErrors.noBranchMatched()
            }
        }

        @JvmStatic
        fun isNotNull(obj: Any?): Boolean = obj != null

        /**
         * The template puts the abbreviation first, for example ABC plus _detail gives ABC_detail.
         * A null abbreviation or suffix is rendered as the text null.
         */
        @JvmStatic
        fun concatAbbreviation(abbreviation: ProductEventNameAbbreviation?, suffix: String?): String =
            "$abbreviation$suffix"

        @JvmField
        val pairSwapIndices = intArrayOf(2, 1, 4, 3)

        /**
         * Holds 1 through 29 in order, so element i is i + 1; copyLeadingIndices copies from its
         * start.
         */
        @JvmField
        val identityIndices = IntArray(29) { it + 1 }

        /**
         * Builds prefix, the abbreviation's string form and suffix, for example start_ + ABC +
         * _fail gives start_ABC_fail. A null abbreviation or suffix is appended by StringBuilder
         * as the text null.
         */
        @JvmStatic
        fun buildAbbreviationName(abbreviation: ProductEventNameAbbreviation?, prefix: String, suffix: String?): String =
            StringBuilder(prefix).append(abbreviation).append(suffix).toString()

        /**
         * Appends the three strings in order to the caller's builder; each null argument is
         * appended as the text null.
         */
        @JvmStatic
        fun appendAll(sb: StringBuilder, first: String?, second: String?, third: String?) {
            sb.append(first)
            sb.append(second)
            sb.append(third)
        }
    }
}
