/*
 * Shows the user's payment history as a list that grows page by page on scroll, can be narrowed by
 * a debounced search, and has an edit mode for deleting selected entries. onCreate sets up the
 * adapter and view listeners, loads the history, and separately asks the server whether to show a
 * rating prompt. Tapping an item outside edit mode picks a detail request by the item's bill type,
 * and that request's success callback opens the matching screen. Every server call except the
 * departure-tax lookup follows one pattern: refresh an expired stored token and send the request
 * from the refresh callback, or else send it at once. Paging state is kept in public fields, and
 * the result handlers are given this fragment.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import api.getEndUserDepartureTaxBillHistoryDetail
import com.google.gson.reflect.TypeToken
import databinding.HeaderBinding
import databinding.HistoryBinding
import unnamed.addTextWatcher
import extensions.onEndOfScroll
import ir.elrira.ayannetworking.api.AyanApiCallback
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.api.GetEndUserCarAnnualTollBillPaymentHistoryDetailInput
import ir.elrira.ghabzino.model.api.GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput
import ir.elrira.ghabzino.model.api.GetEndUserCarTollBillPaymentHistoryDetailInput
import ir.elrira.ghabzino.model.api.GetEndUserCarTollBillPaymentHistoryDetailOutput
import ir.elrira.ghabzino.model.api.GetEndUserCardTransferHistoryDetail
import ir.elrira.ghabzino.model.api.GetEndUserDepartureTaxBillHistoryDetail
import ir.elrira.ghabzino.model.api.GetEndUserFreewayTollBillPaymentHistoryDetailInput
import ir.elrira.ghabzino.model.api.GetEndUserFreewayTollBillPaymentHistoryDetailOutput
import ir.elrira.ghabzino.model.api.GetEndUserPaymentHistoryOutput
import ir.elrira.ghabzino.model.api.GetEndUserRatingStatus
import ir.elrira.ghabzino.model.api.GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailInput
import ir.elrira.ghabzino.model.api.GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput
import ir.elrira.ghabzino.model.api.GetEndUserTopUpProductPurchaseHistoryDetailInput
import ir.elrira.ghabzino.model.api.GetEndUserTopUpProductPurchaseHistoryDetailOutput
import ir.elrira.ghabzino.model.api.HistoryDetail
import ir.elrira.ghabzino.model.api.NewGetEndUserPaymentHistoryDetailInput
import ir.elrira.ghabzino.model.api.NewGetEndUserPaymentHistoryDetailOutput
import ir.elrira.ghabzino.model.api.PaymentObject
import ir.elrira.ghabzino.model.api.RemoveEndUserPaymentHistoryDetailInput
import ir.elrira.ghabzino.ui.adapter.NewHistoryAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.RateBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.YesNoBottomSheet
import ir.elrira.ghabzino.ui.fragment.history.DepartureTaxHistoryDetailsFragment
import ir.elrira.ghabzino.ui.fragment.history.HistoryDetailsFragment
import ir.elrira.ghabzino.ui.fragment.history.MunicipalityHistoryDetailFragment
import ir.elrira.whygoogle.fragment.FragmentTransactionAnimation
import ir.elrira.whygoogle.helper.animateVisibility
import ir.elrira.whygoogle.helper.delayed
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.isVisible
import ir.elrira.whygoogle.helper.show
import ir.elrira.whygoogle.helper.verticalSetup
import unnamed.AnalyticsLogger

class HistoryFragment : AyanFragment<HistoryBinding>() {
    /**
     * Time in milliseconds of the last search edit that scheduled a search, meaning an emptied
     * field or text longer than two characters; inputFinishChecker measures from it.
     */
    private var lastTextEdit: Long = 0
    /**
     * Page most recently requested; it starts at 1, and performEndOfScroll raises it before each
     * further page request.
     */
    var pageToShow: Long = 1
    /**
     * Debounce delay in milliseconds before a pending search runs.
     */
    private var delay: Long = 1125
    /**
     * Bound to the main looper so inputFinishChecker runs on the UI thread, where it reads and
     * hides views.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set by performEndOfScroll; while it is true, shouldPerformEndOfScroll refuses to start
     * another page request.
     */
    var loading = false
    /**
     * Starts at 0, so shouldPerformEndOfScroll is false for pageToShow 1 and no paging happens
     * until this value is raised.
     */
    var totalPages: Long = 0
    /**
     * "All" is a sentinel: getPaymentHistoryDetails sends a null bill type for it, which means no
     * filter.
     */
    var selectedBillType: String = "All"
    /**
     * The list handed to NewHistoryAdapter in setupHistoryAdapter.
     */
    var historyList = ArrayList<PaymentObject>()

    // Runs the search once typing has paused for roughly the debounce delay
    private val inputFinishChecker = Runnable {
        // The check passes once delay minus 500 ms, that is 625 ms, has passed since the last
        // edit. Each new edit removes the pending runnable and reposts it for the full 1125 ms.
        // For example, a last edit at t=10000 runs near t=11125, which is above the 10625
        // threshold.
        if (System.currentTimeMillis() > lastTextEdit + delay - 500) {
            val s = binding.filterEt.text.toString()
            // Every search restarts from page 1 and keeps the current bill type.
            getPaymentHistoryDetails(selectedBillType, 1, s)
            // An emptied field reloads the unfiltered first page and also collapses the search
            // box.
            if (s.isEmpty()) {
                binding.filterEt.hide()
                // The keyboard is hidden 50 ms later, after the field itself has been hidden.
                delayed(50L) {
                    hideKeyboard(binding.filterEt)
                }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HistoryBinding
        get() = HistoryBinding::inflate

    /**
     * Flips the adapter's edit mode. When the adapter is not a NewHistoryAdapter, the safe call
     * stops before its argument is evaluated, so nothing happens.
     */
    override fun getToolbarAction() {
        super.getToolbarAction()
        binding.historyRv.adapter?.apply {
            (this as? NewHistoryAdapter)?.changeEditMode((binding.historyRv.adapter as? NewHistoryAdapter)?.inEditMode!!.not())
        }
    }

    override fun onBackPressed(): Boolean {
        // editLl's visibility follows edit mode through the onEditMode callback, so a visible bar
        // means back only leaves edit mode; returning true consumes the press.
        if (binding.editLl.isVisible()) {
            (binding.historyRv.adapter as? NewHistoryAdapter)?.changeEditMode(false)
            return true
        } else {
            return super.onBackPressed()
        }
    }

    override fun showBottomNavigation(): Boolean {
        return true
    }

    /**
     * No custom transition animation is supplied for this screen.
     */
    override fun getFragmentTransactionAnimation(context: Context): FragmentTransactionAnimation? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Sets tab position 2 through AyanFragment's static setter before the base class builds
        // the view.
        AyanFragment.setSelectedTabPosition(2)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Example: pageToShow 3 with totalPages 3 gives false, and so does any call made while loading
     * is true.
     */
    fun shouldPerformEndOfScroll(): Boolean {
        return !loading && pageToShow < totalPages
    }

    /**
     * loading is set before the request so that further end-of-scroll events are refused.
     * pageToShow is raised first so the request asks for the next page, using the current filter
     * and search text.
     */
    fun performEndOfScroll() {
        loading = true
        pageToShow++
        getPaymentHistoryDetails(selectedBillType,pageToShow, binding.filterEt.text.toString())
    }

    /**
     * The title is fixed, and the empty setter ignores any assignment.
     */
    override var pageTitle: String
        get() = "سوابق"
        set(value) {
        }

    override fun onCreate() {
        super.onCreate()
        AnalyticsLogger.instance.logEvent("seeHistoryScreen")
        // The adapter must exist before setupActions, because its listeners cast
        // binding.historyRv.adapter.
        setupHistoryAdapter()
        setupActions()
        // Clearing the list and the search text starts each creation from an empty, unfiltered
        // state.
        historyList.clear()
        binding.filterEt.text?.clear()
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorAccent)
        }
        // The history load and the rating-status request below are sent independently; neither
        // waits for the other.
        getPaymentHistory()
        // The rating check goes through ghabzinoApi, while every other request in this class uses
        // ghabzinoApi2.
        val api = ghabzinoApi
        val callback = AyanApiCallback<GetEndUserRatingStatus.Output>()
        // Turning off the common failure handling and giving an empty failure block keeps a failed
        // rating check silent.
        callback.useCommonFailureCallback = false
        // The rating sheet opens only when showRatingPopup is exactly true; a null response or a
        // null flag shows nothing.
        callback.success { response ->
            if (response?.showRatingPopup == true)
                RateBottomSheet(mainActivity()).show()
        }
        callback.failure { }
        // The status takes Parameters out of the raw response before passing it to the callback,
        // so the callback gets the output object or null.
        val status = AyanCallStatus<GetEndUserRatingStatus.Output> {
            success { callback.successCallback(it.response?.Parameters) }
            failure { callback.failureCallback(it) }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An expired token is refreshed first, provided one is stored
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(object : TypeToken<GetEndUserRatingStatus.Output>() {}, status, "GetEndUserRatingStatus", null, null, true, null, defaultBaseUrl)
                }
                // Returning after scheduling the refreshed call keeps the request from also going
                // out below. With no stored token, execution falls through and the request is sent
                // without a refresh.
                return
            }
        }
        // Reached when the token is valid, no refresh function is set, or no token is stored.
        api.callSite(object : TypeToken<GetEndUserRatingStatus.Output>() {}, status, "GetEndUserRatingStatus", null, null, true, null, defaultBaseUrl)
    }

    /**
     * The touch listener on sortButton needs this suppression; it returns false, so the click
     * itself is still delivered.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupActions() {
        accessViews {
            // The guard decides whether reaching the end of the list should load more, and the
            // action fetches the next page.
            historyRv.onEndOfScroll {
                shouldPerform {
                    shouldPerformEndOfScroll()
                }
                perform {
                    performEndOfScroll()
                }
            }
            // Logs only on finger-up and returns false, leaving the event unconsumed so
            // sortButton's own click handling still runs.
            sortButton.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) AnalyticsLogger.instance.logEvent("historySort")
                false
            }
            filterIcon.run {
                setOnClickListener {
                    // Reuses sortButton's click behaviour. performClick skips the touch listener,
                    // so this path logs no historySort event.
                    sortButton.performClick()
                }
            }
            searchLayout.run {
                setOnClickListener {
                    AnalyticsLogger.instance.logEvent("history_search")
                    delayedTransition()
                    // The field is shown, focused and given the keyboard before the watcher is
                    // attached.
                    filterEt.show()
                    filterEt.requestFocus()
                    filterEt.performClick()
                    showKeyboard(filterEt)
                    // The first callback cancels any pending search on each change; the second
                    // reschedules it only for qualifying text.
                    filterEt.addTextWatcher({
                        handler.removeCallbacks(inputFinishChecker)
                    }) {
                        // One or two characters schedule nothing. For example, "ab" leaves no
                        // search pending, while "abc" or an emptied field posts inputFinishChecker
                        // after delay.
                        if (it.length > 2 || it.isEmpty()) {
                            lastTextEdit = System.currentTimeMillis()
                            handler.postDelayed(inputFinishChecker, delay)
                        }
                    }
                }
            }
            refreshLayout.apply {
                setOnRefreshListener {
                    // isRefreshing is reset right after the request is sent, so the spinner
                    // disappears without waiting for the response.
                    getPaymentHistory()
                    isRefreshing = false
                }
            }
            // Cancelling only leaves edit mode and sends no request.
            cancelEditButton.run {
                setOnClickListener {
                    (binding.historyRv.adapter as? NewHistoryAdapter)?.changeEditMode(false)

                }
            }
            deleteButton.run {
                setOnClickListener {
                    // A missing adapter or an empty selection leads to the message asking the user
                    // to choose entries.
                    if ((binding.historyRv.adapter as? NewHistoryAdapter)?.selectedBills?.isNotEmpty() == true)
                        // Deletion happens only after confirmation. Each selected bill becomes a
                        // HistoryDetail made of its ID and inquiry type, and the list is sent
                        // through removeItems.
                        YesNoBottomSheet(mainActivity(), message = "آیا از حذف موارد انتخابی اطمینان دارید؟", onPositiveButtonClicked = {
                            val list = (binding.historyRv.adapter as? NewHistoryAdapter)?.selectedBills?.map { HistoryDetail(HistoryID = it.ID, InquiryType = it.inquiry?.type) }
                            removeItems(list!!)
                        }).show()
                    else showMessage("سوابق مورد نظر جهت حذف را انتخاب کنید.")
                }
            }
        }
    }

    private fun setupHistoryAdapter() {
        // verticalSetup is applied before the adapter is attached below.
        binding.historyRv.verticalSetup()
        // Passed to the adapter so that toggling edit mode animates the edit bar in or out, which
        // onBackPressed relies on.
        val onEditMode: (Boolean) -> Unit = { editMode: Boolean ->
            binding.editLl.animateVisibility(editMode)
        }
        // The middle argument is ignored; position is used for the row refresh and for the
        // analytics event name.
        val onItemClick: (PaymentObject?, Int, Int) -> Unit = { paymentObject, _, position ->
            if ((binding.historyRv.adapter as? NewHistoryAdapter)?.inEditMode == true) {
                // In edit mode a tap only toggles selection and redraws that row; no screen opens.
                if (paymentObject != null) paymentObject.isSelected = !paymentObject.isSelected
                binding.historyRv.adapter?.notifyItemChanged(position)
            } else if (paymentObject != null) {
                // The bill type string picks the detail request. For example, a TopUpCharge item
                // at position 4 logs chargeHistoryItem_4_clicked and requests its top-up detail
                // with "CHARGE".
                when (paymentObject.bill.billType) {
                    "CarToll" -> {
                        AnalyticsLogger.instance.logEvent("carTollHistoryItem_" + position + "_clicked")
                        inquiryCarTollHistoryDetailsFragment(paymentObject.ID)
                    }
                    "CarAnnualToll" -> {
                        AnalyticsLogger.instance.logEvent("carAnnualHistoryItem_" + position + "_clicked")
                        inquiryCarAnnualTollDetails(paymentObject.ID)
                    }
                    "VehicleParkToll" -> {
                        AnalyticsLogger.instance.logEvent("carTollHistoryItem_" + position + "_clicked")
                        inquiryParkTollHistoryDetailsFragment(paymentObject.ID)
                    }
                    "TehranMunicipalityDirectToll" -> {
                        AnalyticsLogger.instance.logEvent("municipalityHistoryItem_" + position + "_clicked")
                        inquiryTehranMunicipalityTollsDetail(paymentObject.ID)
                    }
                    "FreewayToll" -> {
                        AnalyticsLogger.instance.logEvent("freewayHistoryItem_" + position + "_clicked")
                        // The freeway request also receives the tapped list object.
                        inquiryFreewayTollsDetails(paymentObject.ID, paymentObject)
                    }
                    "DepartureTax" -> {
                        AnalyticsLogger.instance.logEvent("departure_tax_HistoryItem_" + position + "_clicked")
                        departureTaxHistory(paymentObject.ID)
                    }
                    "TopUpInternetPackage" -> {
                        AnalyticsLogger.instance.logEvent("internetHistoryItem_" + position + "_clicked")
                        inquiryTopUpProductPurchaseHistoryDetail(paymentObject.ID, "INTERNET")
                    }
                    "TopUpCharge" -> {
                        AnalyticsLogger.instance.logEvent("chargeHistoryItem_" + position + "_clicked")
                        inquiryTopUpProductPurchaseHistoryDetail(paymentObject.ID, "CHARGE")
                    }
                    "CardTransfer" -> {
                        AnalyticsLogger.instance.logEvent("c2cHistoryItem_" + position + "_clicked")
                        cardToCardReceipt(paymentObject.ID)

                    }
                    else -> {
                        AnalyticsLogger.instance.logEvent("historyItem_" + position + "_clicked")
                        // Types not matched above open the generic detail screen from the list
                        // object itself, with no request.
                        HistoryDetailsFragment().apply {
                            setPaymentObject(paymentObject)
                        }.navigate()
                    }
                }
            }
        }
        // The adapter receives historyList, the edit-mode callback and the click callback.
        binding.historyRv.adapter = NewHistoryAdapter(this, historyList, onEditMode, onItemClick)
    }

    /**
     * Fetches a card-to-card transfer receipt. CardTransferReceiptCallback, given this fragment,
     * handles success, and no failure block is set here.
     */
    private fun cardToCardReceipt(id: Long) {
        val api = ghabzinoApi2
        val input = GetEndUserCardTransferHistoryDetail.Input(id)
        val status = AyanCallStatus<GetEndUserCardTransferHistoryDetail.Output> {
            success(CardTransferReceiptCallback(this@HistoryFragment))
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An expired token is refreshed first, provided one is stored
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(object : TypeToken<GetEndUserCardTransferHistoryDetail.Output>() {}, status, "GetEndUserCardTransferHistoryDetail", input, null, true, null, defaultBaseUrl)
                }
                return
            }
        }
        api.callSite(object : TypeToken<GetEndUserCardTransferHistoryDetail.Output>() {}, status, "GetEndUserCardTransferHistoryDetail", input, null, true, null, defaultBaseUrl)
    }

    /**
     * Requests a car toll payment's detail. If a result arrives, it opens
     * CarTollBillDetailFragment in history mode with the result passed on as received; a null
     * result opens nothing.
     */
    private fun inquiryCarTollHistoryDetailsFragment(id: Long) {
        val api = ghabzinoApi2
        val input = GetEndUserCarTollBillPaymentHistoryDetailInput(id)
        val status = AyanCallStatus<GetEndUserCarTollBillPaymentHistoryDetailOutput> {
            success { result ->
                result?.let {
                    CarTollBillDetailFragment().apply {
                        isHistory = true
                        setPrevOutput(it)
                        navigate()
                    }
                }
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An expired token is refreshed first, provided one is stored
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(object : TypeToken<GetEndUserCarTollBillPaymentHistoryDetailOutput>() {}, status, "GetEndUserCarTollBillPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
                }
                return
            }
        }
        api.callSite(object : TypeToken<GetEndUserCarTollBillPaymentHistoryDetailOutput>() {}, status, "GetEndUserCarTollBillPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
    }

    /**
     * Uses the car toll input and output types but calls the vehicle park endpoint and opens
     * ParkTollBillDetailFragment instead.
     */
    private fun inquiryParkTollHistoryDetailsFragment(id: Long) {
        val api = ghabzinoApi2
        val input = GetEndUserCarTollBillPaymentHistoryDetailInput(id)
        val status = AyanCallStatus<GetEndUserCarTollBillPaymentHistoryDetailOutput> {
            success { result ->
                result?.let {
                    ParkTollBillDetailFragment().apply {
                        isHistory = true
                        setPrevOutput(it)
                        navigate()
                    }
                }
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An expired token is refreshed first, provided one is stored
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(object : TypeToken<GetEndUserCarTollBillPaymentHistoryDetailOutput>() {}, status, "GetEndUserVehicleParkTollBillPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
                }
                return
            }
        }
        api.callSite(object : TypeToken<GetEndUserCarTollBillPaymentHistoryDetailOutput>() {}, status, "GetEndUserVehicleParkTollBillPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
    }

    /**
     * Unlike the toll cases, the success value here is taken apart. Its Status description becomes
     * the screen's message, defaulting to an empty string, and its Parameters become the screen's
     * data.
     */
    private fun inquiryCarAnnualTollDetails(id: Long) {
        val api = ghabzinoApi2
        val input = GetEndUserCarAnnualTollBillPaymentHistoryDetailInput(id)
        val status = AyanCallStatus<GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput> {
            success {
                it?.let {
                    CarAnnualBillHistoryDetailFragment().apply {
                        messageToShow = it.response?.Status?.description ?: ""
                        setPrevOutput(it.response?.Parameters)
                    }.navigate()
                }
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An expired token is refreshed first, provided one is stored
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(object : TypeToken<GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput>() {}, status, "GetEndUserCarAnnualTollBillPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
                }
                return
            }
        }
        api.callSite(object : TypeToken<GetEndUserCarAnnualTollBillPaymentHistoryDetailOutput>() {}, status, "GetEndUserCarAnnualTollBillPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
    }

    /**
     * On success, opens FreewayCityBillDetailFragment with the result, marked as history through
     * setHistory(true) before navigate.
     */
    private fun inquiryFreewayTollsDetails(id: Long, previousObject: PaymentObject) {
        val api = ghabzinoApi2
        val input = GetEndUserFreewayTollBillPaymentHistoryDetailInput(id)
        val status = AyanCallStatus<GetEndUserFreewayTollBillPaymentHistoryDetailOutput> {
            success { result ->
                result?.let { mResult ->
                    FreewayCityBillDetailFragment().apply {
                        setPrevOutput(mResult)
                        setHistory(true)
                        navigate()
                    }
                }
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An expired token is refreshed first, provided one is stored
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(object : TypeToken<GetEndUserFreewayTollBillPaymentHistoryDetailOutput>() {}, status, "GetEndUserFreewayTollBillPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
                }
                return
            }
        }
        api.callSite(object : TypeToken<GetEndUserFreewayTollBillPaymentHistoryDetailOutput>() {}, status, "GetEndUserFreewayTollBillPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
    }

    /**
     * Wraps an AyanApiCallback, so success receives only the response's Parameters and failures
     * are forwarded to the callback's own failure handling.
     */
    private fun inquiryTehranMunicipalityTollsDetail(id: Long) {
        val api = ghabzinoApi2
        val input = GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailInput(id)
        val callback = AyanApiCallback<GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>()
        callback.success { result ->
            MunicipalityHistoryDetailFragment().apply {
                setOutput(result)
            }.navigate()
        }
        val status = AyanCallStatus<GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput> {
            success { callback.successCallback(it.response?.Parameters) }
            failure { callback.failureCallback(it) }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An expired token is refreshed first, provided one is stored
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(object : TypeToken<GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>() {}, status, "GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
                }
                return
            }
        }
        api.callSite(object : TypeToken<GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailOutput>() {}, status, "GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
    }

    /**
     * Uses the getEndUserDepartureTaxBillHistoryDetail extension instead of the token-refresh
     * pattern; its result goes straight to the departure tax detail screen.
     */
    private fun departureTaxHistory(id: Long) {
        ghabzinoApi2.getEndUserDepartureTaxBillHistoryDetail(GetEndUserDepartureTaxBillHistoryDetail.Input(id)) { result ->
            DepartureTaxHistoryDetailsFragment().apply {
                setOutput(result)
            }.navigate()
        }
    }

    /**
     * historyType selects the screen: only "CHARGE" opens PurchasedChargeFragment, and any other
     * value, such as "INTERNET", opens PurchasedInternetPackageFragment.
     */
    private fun inquiryTopUpProductPurchaseHistoryDetail(id: Long, historyType: String) {
        val api = ghabzinoApi2
        val input = GetEndUserTopUpProductPurchaseHistoryDetailInput(id)
        val status = AyanCallStatus<GetEndUserTopUpProductPurchaseHistoryDetailOutput> {
            success { result ->
                result?.let {
                    if (historyType != "CHARGE")
                        PurchasedInternetPackageFragment().apply {
                            setOutput(it)
                        }.navigate()
                    else
                        PurchasedChargeFragment().apply {
                            setData(it)
                        }.navigate()
                }
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An expired token is refreshed first, provided one is stored
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(object : TypeToken<GetEndUserTopUpProductPurchaseHistoryDetailOutput>() {}, status, "GetEndUserTopUpProductPurchaseHistoryDetail", input, null, true, null, defaultBaseUrl)
                }
                return
            }
        }
        api.callSite(object : TypeToken<GetEndUserTopUpProductPurchaseHistoryDetailOutput>() {}, status, "GetEndUserTopUpProductPurchaseHistoryDetail", input, null, true, null, defaultBaseUrl)
    }

    /**
     * Sends the chosen entries for deletion. The response is typed as Void, and success leaves
     * edit mode and reloads the whole history.
     */
    fun removeItems(itemsToRemove: List<HistoryDetail>) {
        val api = ghabzinoApi2
        val input = RemoveEndUserPaymentHistoryDetailInput(itemsToRemove)
        val status = AyanCallStatus<Void> {
            success {
                (binding.historyRv.adapter as? NewHistoryAdapter)?.apply {
                    changeEditMode(false)
                }
                // The list is rebuilt from the server rather than by removing rows locally.
                getPaymentHistory()
            }
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An expired token is refreshed first, provided one is stored
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(object : TypeToken<Void>() {}, status, "RemoveEndUserPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
                }
                return
            }
        }
        api.callSite(object : TypeToken<Void>() {}, status, "RemoveEndUserPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
    }

    fun getPaymentHistory() {
        // If headerBinding is not a HeaderBinding, the safe calls skip the icon step entirely.
        with(headerBinding as? HeaderBinding) {
            this?.deleteIcon?.run {
                // The header delete icon is hidden and its image reset on every reload.
                hide()
                setImageResource(R.drawable.ic_baseline_delete_24)
            }

        }

        accessViews {
            val api = ghabzinoApi2
            // PaymentHistoryStatusCallback receives both the fragment and the view binding given
            // by accessViews.
            val status = AyanCallStatus<GetEndUserPaymentHistoryOutput>(PaymentHistoryStatusCallback(this@HistoryFragment, this))
            val defaultBaseUrl = api.defaultBaseUrl
            // An expired token is refreshed first, provided one is stored
            if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
                if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                    api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                        api.callSite(object : TypeToken<GetEndUserPaymentHistoryOutput>() {}, status, "GetEndUserPaymentHistory", null, null, true, null, defaultBaseUrl)
                    }
                    // return@accessViews leaves only this lambda, which stops the direct call
                    // below once a refresh has been scheduled.
                    return@accessViews
                }
            }
            api.callSite(object : TypeToken<GetEndUserPaymentHistoryOutput>() {}, status, "GetEndUserPaymentHistory", null, null, true, null, defaultBaseUrl)
        }
    }

    /**
     * Loads one page of history detail, filtered by bill type and search text.
     */
    fun getPaymentHistoryDetails(billType: String?, pageNumber: Long, searchInput: String) {
        accessViews {
            val api = ghabzinoApi2
            // The handler receives the binding, the fragment and the requested page number.
            val status = AyanCallStatus<NewGetEndUserPaymentHistoryDetailOutput>(PaymentHistoryDetailCallStatusHandler(this, this@HistoryFragment, pageNumber))
            // Example: billType "All", page 2 and search "abc" give a null bill type, PageNumber
            // 2, PageSize 10 and SearchKey "abc".
            val input = NewGetEndUserPaymentHistoryDetailInput(
                if (billType == "All") null else billType,
                PageNumber = pageNumber,
                PageSize = 10L,
                SearchKey = searchInput
            )
            val defaultBaseUrl = api.defaultBaseUrl
            // An expired token is refreshed first, provided one is stored
            if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
                if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                    api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                        api.callSite(object : TypeToken<NewGetEndUserPaymentHistoryDetailOutput>() {}, status, "NewGetEndUserPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
                    }
                    return@accessViews
                }
            }
            // Sent directly when no refresh is needed or none can be done.
            api.callSite(object : TypeToken<NewGetEndUserPaymentHistoryDetailOutput>() {}, status, "NewGetEndUserPaymentHistoryDetail", input, null, true, null, defaultBaseUrl)
        }
    }
}
