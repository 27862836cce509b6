/*
 * Packs many small callbacks into one function object. The constructor captures three values and a
 * case index, and invoke later receives one more argument and branches on that index. Most cases
 * cast all four values and forward them to a static handler on a fragment, activity or bottom
 * sheet. The rest run their work inline: starting a ChargeWalletFragment, syncing car-plate input
 * views, calling the payment-queue APIs, or binding a card row. Each index must be paired with
 * captured values of the types its case casts to; otherwise invoke throws ClassCastException.
 */
package unnamed

import android.content.Intent

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.helper.`PaymentQueue$removeFromPaymentQueue$lambda$0$$inlined$ayanCall$default$1`
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.DestinationCardBottomSheet
import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment
import ir.elrira.ghabzino.ui.fragment.history.TopUpProductsHistoryDetailsFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpInquiryFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.result.CarTollResultFragment
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultDetailsFragment
import ir.elrira.ghabzino.ui.fragment.result.cardToCard.CardToCardResultFragment
import ir.elrira.ghabzino.ui.fragment.webview.WebViewFragment
import ir.elrira.networking.`APIsKt$simpleCallAddListToPaymentQueue$$inlined$simpleCall$2`

/**
 * A single-argument function that runs one of several bodies, chosen by [caseIndex],
 * using up to three captured values.
 */
class SwitchLambda2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Needed for the casts to generic types such as Array<String>, List<*> and (Any?) -> Any?,
     * whose type arguments are not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Forwarding cases return whatever their handler returns, and inline cases return Unit.
        // Any index not listed, including 9, 12, 19 and negative values, falls through to the
        // WebViewFragment branch.
        return when (caseIndex) {
            0 -> BaseResultFragment.onPaymentQueueReady(first as BaseResultFragment, second as BillToPay, third as Array<String>, o as PaymentQueueBase)
            // The parameter order differs from case to case; here the fragment comes third and the
            // holder first, so the captured slots must be filled in that order.
            1 -> BillCartFragment.onCartItemAction(first as CartItemHolder, second as PaymentQueueBase, third as BillCartFragment, o as CartItemEvent)
            2 -> {
                val inquiryView = first as BillExtendedInquiryView
                val summary = second as PaymentSummary
                val inquiry = third as BillExtendedInquiry
                val amount = o as Long?
                val activityForBillExtendedInquiry = inquiryView.activityForBillExtendedInquiry
                val fragment = ChargeWalletFragment()
                // A null argument falls back to the summary's needed amount. For example, o = null
                // with NeededCreditAmount = 120000 charges 120000, while o = 5000 charges 5000.
                fragment.setPrimaryValuesForChargeWallet(
                    amount ?: summary.NeededCreditAmount,
                    ChargeWalletSource(
                        BillUtils.toInquiryData(inquiry), "BILL_EXTENDED_INQUIRY", null, null, null,
                        "\u06a9\u06cc\u0641 \u067e\u0648\u0644", inquiry.productEventNameAbbreviation
                    ),
                    null,
                    "\u0634\u0627\u0631\u0698 \u06a9\u06cc\u0641 \u067e\u0648\u0644",
                    null,
                    null,
                    null,
                    inquiry.productEventNameAbbreviation.name,
                    onChargeSuccess = BillInquiryLambda(inquiryView, inquiry, 1)
                )
                // The fragment is fully configured, including its success callback, before it is
                // passed to start.
                activityForBillExtendedInquiry.start(fragment, null)
                Unit
            }
            3 -> {
                val binding = first as CarPlateBinding
                val onPlateChanged = second as (Any?) -> Any?
                val activity = third as BaseActivity
                val text = o as String
                val nextPartEditText = binding.nextPartEditText
                // Move focus to the next part once the first part is filled and the next one is still empty
                if (nextPartEditText.text.toString().length == 0 && binding.firstPartEditText.text.toString().length > 0) {
                    // Focus moves only when the first part has text and the next part is empty, so
                    // later edits to a filled plate leave focus alone. ActivityLambda case 11 then
                    // runs after 100 ms.
                    nextPartEditText.requestFocus()
                    DelayUtils.runDelayed(100L, ActivityLambda(activity, 11))
                }
                binding.letterTextView.text = text
                // The boolean is true for short letter text. For example, "AB" (length 2) passes
                // true and "ABCD" (length 4) passes false.
                ViewUtils.changeVisibility(binding.letterExtraView, text.length <= 3)
                // getPlate reads from the binding after letterTextView has been updated, so the
                // callback gets the plate built from the current views.
                onPlateChanged.invoke(CarPlateUtils.getPlate(binding))
                Unit
            }
            4 -> CarTollResultFragment.updateSelectAllState(first as CarTollResultFragment, second as SelectAllRowBinding, third as ArrayList<*>, o as Boolean)
            5 -> CardToCardResultFragment.onBankListLoaded(first as CardToCardResultFragment, second as TransferOutput, third as CardToCardResultBinding, o as BankListOutput)
            6 -> ChargeWalletFragment.onChargeInfoLoaded(first as ChargeWalletBinding, second as WalletChargeOutput, third as ChargeWalletFragment, o as ChargeInfo)
            7 -> DestinationCardBottomSheet.onAppConfigLoaded(first as String, second as (Any?) -> Any?, third as DestinationCardBottomSheet, o as AppConfig)
            8 -> {
                val adapter = first as PlateInputAdapter
                val inputView = second as InputView
                val binding = third as CarPlateBinding
                val isValid = o as Boolean
                // Only the first config whose view type matches is used. If no config matches, or
                // the match has no afterTextChangedCallback, nothing is updated, including
                // inputView.value.
                val config = adapter.inputConfigs.firstOrNull { it.inputViewType == inputView.inputViewType }
                if (config != null) {
                    val afterTextChangedCallback = config.afterTextChangedCallback
                    if (afterTextChangedCallback != null) {
                        var plateText = ""
                        // An invalid plate sends an empty string to the callback. A valid plate
                        // whose text comes back null also sends an empty string.
                        if (isValid) {
                            val currentText = CarPlateUtils.getPlateText(binding)
                            if (currentText != null) {
                                plateText = currentText
                            }
                        }
                        afterTextChangedCallback.invoke(plateText)
                        // The view's value is set from the binding even when the plate is invalid,
                        // so it can hold partial text or null while the callback saw "".
                        inputView.value = CarPlateUtils.getPlateText(binding)
                    }
                }
                Unit
            }
            10 -> MainActivity.onBillImageWalletResult(first as MainActivity, second as ProductEventNameAbbreviation, third as BillImageSaveData, o as CreditPurchaseOutput)
            11 -> MainActivity.routeCallBack(first as String, second as MainActivity, third as Intent, o as ValueOutput)
            13 -> {
                val fetcher = first as PaymentQueueFetcher
                val bills = second as List<*>
                val listener = third as QueueListener
                val apiCaller = fetcher.apiCaller
                // This case ignores the invoke argument. The bills come from the captured list and
                // the queue key from the fetcher.
                val input = AddListToPaymentQueueInput(null, fetcher.queueKey, bills)
                val onSuccess = QueueCallbackLambda(19, listener)
                // Success is routed through QueueCallbackLambda case 19 with the listener, wrapped
                // by ApiCallbackLambda and ApiCallbackFactory.
                val callbacks = ApiCallbackFactory.create(ApiCallbackLambda(onSuccess, 1))
                val defaultBaseUrl = apiCaller.defaultBaseUrl
                // The token is requested but its value is not used here
                apiCaller.tokenProvider?.invoke()
                // The trailing arguments match the removal call in case 14; only the response
                // type, callbacks, endpoint name and input differ.
                apiCaller.callApi(
                    `APIsKt$simpleCallAddListToPaymentQueue$$inlined$simpleCall$2`(), callbacks,
                    "AddListToPaymentQueue", input, null, true, null, defaultBaseUrl
                )
                Unit
            }
            14 -> {
                val fetcher = first as PaymentQueueFetcher
                val bill = second as BillToPay
                val listener = third as BillRemovalListener
                val apiCaller = fetcher.apiCaller
                // Unlike case 13, the callbacks object is built directly and only onSuccess is
                // set, here with QueueCallbackLambda case 18.
                val callbacks = ApiCallbacks()
                callbacks.onSuccess = QueueCallbackLambda(18, listener)
                // The bill to remove is identified by its BillID and PaymentID within this
                // fetcher's queue key. The invoke argument is ignored.
                val input = RemoveFromPaymentQueueInput(bill.BillID, bill.PaymentID, fetcher.queueKey)
                val defaultBaseUrl = apiCaller.defaultBaseUrl
                // The token is requested but its value is not used here
                apiCaller.tokenProvider?.invoke()
                apiCaller.callApi(
                    `PaymentQueue$removeFromPaymentQueue$lambda$0$$inlined$ayanCall$default$1`(), callbacks,
                    "RemoveFromPaymentQueue", input, null, true, null, defaultBaseUrl
                )
                Unit
            }
            15 -> {
                val paymentHandler = first as PaymentHandler
                val activity = second as MainActivity
                val selectionCallback = third as GatewaySelectionCallback
                val gatewayHolder = o as PaymentGatewayHolder?
                if (gatewayHolder != null) {
                    PaymentGatewayUtils.showGatewayList(paymentHandler, activity, gatewayHolder.PaymentGatewayList, selectionCallback)
                }
                Unit
            }
            16 -> {
                val viewHolder = first as ItemViewHolder2
                val card = second as ShaparakCard
                val adapter = third as ItemListAdapter
                val bankList = o as BankListOutput
                val binding = viewHolder.binding as ShaparakCardBinding
                val cardName = card.CardName
                // The number shown falls back in order: Pan, then MaskedPan, then an empty string
                // when both are null.
                val pan = card.Pan ?: card.MaskedPan ?: ""
                val favorite = card.Favorite
                val hasPinOption = card.HasPinOption
                val hasEditOption = card.HasEditOption
                // The first bank whose ID equals the card's BankID supplies the icon. If no bank
                // matches, bankIcon is null and is passed on as null.
                val bank = bankList.AllList.firstOrNull { it.ID == card.BankID }
                val bankIcon = bank?.Icon
                val backColor = R.color.row_shaparak_card_item_back_color
                CardViewUtils.bindShaparakCard(
                    binding, cardName, pan, favorite, CardItemLambda(27, card, adapter), true,
                    hasPinOption, hasEditOption, bankIcon, backColor
                )
                Unit
            }
            17 -> TopUpInquiryFragment.handleInquiryButtonClicked(first as String, second as TopUpInquiryFragment, third as List<*>, o as OperatorListOutput)
            18 -> TopUpProductsHistoryDetailsFragment.onTopUpReserveFailure(first as TopUpProductsHistoryDetailsFragment, second as ProductEventNameAbbreviation, third as String, o as MenuEvent)
            20 -> TrafficFinesResultDetailsFragment.updateSelectAllState(first as SelectAllRowBinding, second as ArrayList<*>, third as TrafficFinesResultDetailsFragment, o as Boolean)
            else -> WebViewFragment.configureWebView(first as WebViewFragment, second as WebViewConfig, third as WebViewCallbacks, o as WebViewState)
        }
    }
}
