/*
 * Shows the user's paginated history of payments and inquiries in a list, with a search field, a
 * bill-type filter popup, multi-select sharing and pull-to-refresh, and opens a detail screen when
 * a row is tapped. On start, initViews wires the views and the adapter. getEndUserPaymentHistory
 * then fetches the bill types, builds the filter popup from them and requests page 1; later pages
 * come from scrolling or from a check after each load that runs when the list does not fill the
 * screen. Paging state lives in pageToShow, totalPages and loading, and requestGeneration drops
 * responses from page-1 requests that a newer search, filter or refresh has replaced. A tapped row
 * is dispatched on its bill type string to a detail fetch; on a non-null response each fetch
 * builds the matching result fragment, sets its source and event name, and starts it, and many
 * pass reloadData so a deletion there refreshes this list.
 */
package ir.elrira.ghabzino.ui.fragment.history

import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.RelativeLayout
import android.widget.SimpleAdapter
import android.widget.TextView

import androidx.core.view.children

import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseMotionLayoutFragment
import ir.elrira.ghabzino.ui.fragment.result.CarTaxResultFragment
import ir.elrira.ghabzino.ui.fragment.result.CarTaxResultV2Fragment
import ir.elrira.ghabzino.ui.fragment.result.ElectricityBillResultDetailsFragment
import ir.elrira.ghabzino.ui.fragment.result.FixedLineBillResultDetailsFragment
import ir.elrira.ghabzino.ui.fragment.result.FreewayTollDetailedResultFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillMCIResultDetailsFragment
import ir.elrira.ghabzino.ui.fragment.result.MotorTaxResultFragment
import ir.elrira.ghabzino.ui.fragment.result.MotorTaxResultV2Fragment
import ir.elrira.ghabzino.ui.fragment.result.NajaCarIdentificationDocumentsStatusResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceNegativePointResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceStatusResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaPassportStatusResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaPlateNumberHistoryResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaPlateNumbersResultFragment
import ir.elrira.ghabzino.ui.fragment.result.TechnicalExaminationCertificateByVinResultFragment
import ir.elrira.ghabzino.ui.fragment.result.TechnicalInspectionResultFragment
import ir.elrira.ghabzino.ui.fragment.result.ThirdPartyInsuranceResultFragment
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultDetailsFragment
import ir.elrira.ghabzino.ui.fragment.result.TrafficFinesResultSummaryFragment
import ir.elrira.ghabzino.ui.fragment.result.VehicleAuthenticityResultFragment
import ir.elrira.ghabzino.ui.fragment.result.VehicleAuthenticityResultV2Fragment
import ir.elrira.ghabzino.ui.fragment.result.cardToCard.CardToCardReceiptFragment

import ir.elrira.networking.callGetEndUserPaymentHistoryDetailV3
import ir.elrira.networking.simpleCallGetEndUserBillImageInquiryHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserBillSettlementHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserCarAnnualTollBillPaymentHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserCarAnnualTollBillPaymentHistoryDetailV2
import ir.elrira.networking.simpleCallGetEndUserCarAnnualTollFileRegisterHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserCarAnnualTollGetSettlementCertificateHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserCarTaxInquiryHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserCarTollBillPaymentHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserCardTransferHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserDepartureTaxBillHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserElectricityExtendedBillInquiryHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserFixedLineExtendedBillInquiryHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserFreewayInquiryBillDetailedHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserFreewayTollBillPaymentHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserMciExtendedBillInquiryHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserMotorTaxInquiryHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserNajiInquiryHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserThirdPartyInsuranceInquiryHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserTopUpProductPurchaseHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserVehicleParkTollBillPaymentHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserVehicleTaxBillPaymentHistoryDetail
import ir.elrira.networking.simpleCallGetEndUserVehicleTaxBillSettlementCertificateHistoryDetail

import unnamed.ApiCallStatus
import unnamed.BankListOutput as BanksOutput
import unnamed.BillDetailOutput
import unnamed.BillInquiryOutput as BillExtendedInquiryView
import unnamed.BillItem2 as BillItem
import unnamed.PaymentTransaction as BillResult
import unnamed.BillSettlementHistoryDetailOutput
import unnamed.BillTypeInput as BillType
import unnamed.BillsOutput
import unnamed.BillsTypeOutput
import unnamed.BottomContentHistoryFragmentBinding
import unnamed.CarAnnualTollBillPaymentHistoryDetailOutput
import unnamed.CarAnnualTollBillPaymentHistoryDetailV2Output
import unnamed.CarAnnualTollGetSettlementCertificateHistoryDetailOutput
import unnamed.CarTollBillPaymentHistoryDetailOutput
import unnamed.CardTransferHistoryDetailOutput
import unnamed.DepartureTaxBillHistoryDetailOutput
import unnamed.DetailHolder
import unnamed.DetailOutput
import unnamed.BillInquiryOutput as ElectricityBillExtendedInquiryView
import unnamed.EndUserRatingStatusCallback
import unnamed.RatingPopupOutput as EndUserRatingStatusOutput
import androidx.appcompat.widget.ListPopupWindow as FilterPopupWindow
import unnamed.FreewayTollBillPaymentHistoryDetailOutput
import unnamed.GetEndUserBillImageInquiryHistoryDetailInput
import unnamed.GetEndUserBillSettlementHistoryDetailInput
import ir.elrira.ghabzino.model.api.GetEndUserCarAnnualTollBillPaymentHistoryDetailInput
import unnamed.GetEndUserCarAnnualTollBillPaymentHistoryDetailV2Input
import unnamed.GetEndUserCarAnnualTollFileRegisterHistoryDetailInput
import unnamed.GetEndUserCarAnnualTollGetSettlementCertificateHistoryDetailInput
import unnamed.GetEndUserCarTaxInquiryHistoryDetailInput
import ir.elrira.ghabzino.model.api.GetEndUserCarTollBillPaymentHistoryDetailInput
import unnamed.GetEndUserCardTransferHistoryDetailInput
import unnamed.GetEndUserDepartureTaxBillHistoryDetailInput
import unnamed.GetEndUserElectricityExtendedBillInquiryHistoryDetailInput
import unnamed.GetEndUserFixedLineExtendedBillInquiryHistoryDetailInput
import unnamed.GetEndUserFreewayInquiryBillDetailedHistoryDetailInput
import ir.elrira.ghabzino.model.api.GetEndUserFreewayTollBillPaymentHistoryDetailInput
import unnamed.GetEndUserMciExtendedBillInquiryHistoryDetailInput
import unnamed.GetEndUserMotorTaxInquiryHistoryDetailInput
import unnamed.GetEndUserNajiInquiryHistoryDetailInput
import unnamed.GetEndUserPaymentHistoryDetailV3Input
import ir.elrira.ghabzino.model.api.GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailInput
import unnamed.GetEndUserThirdPartyInsuranceInquiryHistoryDetailInput
import ir.elrira.ghabzino.model.api.GetEndUserTopUpProductPurchaseHistoryDetailInput
import unnamed.GetEndUserVehicleParkTollBillPaymentHistoryDetailInput
import unnamed.GetEndUserVehicleTaxBillPaymentHistoryDetailInput
import unnamed.GetEndUserVehicleTaxBillSettlementCertificateHistoryDetailInput
import unnamed.HistoryAdapter
import unnamed.HistoryFragmentMainContentBinding
import unnamed.PaymentItem as HistoryListItem
import unnamed.MciExtendedBillInquiryHistoryDetailOutput
import unnamed.MotionListener
import unnamed.NajiInquiryHistoryDetailOutput
import unnamed.PaginationScrollListener
import unnamed.PaymentDetailResponse
import unnamed.ResultOutput
import unnamed.TehranMunicipalityDirectTollBillPaymentHistoryDetailOutput
import unnamed.InquiryOutput2 as ThirdPartyInsuranceInquiryResult
import unnamed.TopContentHistoryBinding
import unnamed.TopUpProductPurchaseHistoryDetailOutput
import unnamed.TransactionOutput
import unnamed.VehicleParkTollBillPaymentHistoryDetailOutput
import unnamed.VehicleTaxBillPaymentHistoryDetailOutput
import unnamed.VehicleType
import unnamed.changeVisibility
import unnamed.clearInputFocus
import unnamed.delay
import unnamed.loadBankList
import unnamed.ID
import unnamed.failureDispatcher
import unnamed.result
import unnamed.inquiry
import unnamed.dispatch
import unnamed.onImeAction
import unnamed.setUpButton
import unnamed.setUpContent
import unnamed.setUpSearch
import unnamed.setUpSecondaryButton
import unnamed.setVerticalLayoutManager
import unnamed.text
import unnamed.searchIv
import unnamed.inputTil
import unnamed.textChanged
import unnamed.formatAmount as toMoney
import unnamed.billType

/**
 * The top, main and bottom content bindings come from the binder properties below;
 * bottomContentViewBinding is cast back to BottomContentHistoryFragmentBinding wherever its
 * buttons are used.
 */
class HistoryFragment : BaseMotionLayoutFragment<HistoryFragmentMainContentBinding, TopContentHistoryBinding>(),
    AnalyticsEvents.HistoryEvents {

    /**
     * Filter popup built by initFilterListPopUp. It is null until the bill types arrive and is set
     * to null again by onBackPressed, so every use goes through a safe call.
     */
    private var listPopupWindow: FilterPopupWindow? = null
    /**
     * True while a request for a page after the first is in flight. performEndOfScroll sets it,
     * and the result or failure handler for the current generation clears it.
     * shouldPerformEndOfScroll reads it, so repeated scroll events do not send a second request
     * for the same page.
     */
    private var loading: Boolean = false
    /**
     * Raised with every page-1 request. Responses from requests made before it are dropped.
     */
    private var requestGeneration: Int = 0
    /**
     * The content binding that initViews last wired.
     */
    private var wiredContentBinding: HistoryFragmentMainContentBinding? = null
    /**
     * Passed unchanged to the view-history analytics event; it only reaches that event if it is
     * set before a load started by getEndUserPaymentHistory.
     */
    private var referer: String? = null
    /**
     * Page count from the last response. It stays 0 until a response arrives, which keeps
     * shouldPerformEndOfScroll false, because any page number is >= 0.
     */
    private var totalPages: Long = 0L
    /**
     * Type string sent with each page request. "All" is the value that
     * getEndUserPaymentHistoryDetail turns into null (no type filter); it is also the type of the
     * popup's first row.
     */
    private var selectedBillType: String = "All"
    /**
     * The page last loaded, counted from 1. performEndOfScroll raises it before sending the
     * request, and a failed later page lowers it again. For example, if page 3 fails the value
     * goes back to 2, and the next end-of-scroll asks for page 3 again.
     */
    private var pageToShow: Long = 1L
    /**
     * Backing list shared with HistoryAdapter. A page-1 result replaces the object, later pages
     * append to it, and a filter change clears it in place. Each change reaches the adapter only
     * through the payments/filteredPayments assignments followed by updateItems.
     */
    private var historyList: ArrayList<BillItem> = ArrayList()
    /**
     * Rows checked in selection mode, in the order they were checked; the shared text follows this
     * order.
     */
    private var selectedItemsForShare: ArrayList<BillItem> = ArrayList()
    /**
     * Transition listener attached to the motion layout in initViews.
     */
    private var motionLayoutListener: MotionListener = MotionListener(this)

    /**
     * Given to detail screens as onDeleteItemCallback, so deleting an entry there runs
     * reloadHistory and refetches this list.
     */
    private val reloadData: () -> Unit = {
        reloadHistory()
    }

    /**
     * The base class calls this binder and the two below to inflate the top, bottom and main
     * content areas.
     */
    override val topContentBinder: (LayoutInflater) -> TopContentHistoryBinding
        get() = TopContentHistoryBinding::inflate

    override val bottomContentBinder: (LayoutInflater) -> BottomContentHistoryFragmentBinding
        get() = BottomContentHistoryFragmentBinding::inflate

    override val mainContentBinder: (LayoutInflater) -> HistoryFragmentMainContentBinding
        get() = HistoryFragmentMainContentBinding::inflate

    /**
     * No toolbar and no bottom navigation on this screen. Swipe refresh is turned on, but
     * swipeRefreshValid decides when the gesture may start.
     */
    override val showToolbar: Boolean
        get() = false

    override val showBottomNavigation: Boolean
        get() = false

    override val isSwipeRefreshEnabled: Boolean
        get() = true

    /**
     * Store the referer before the first load completes, so that the analytics event sent with
     * that load carries it.
     */
    fun setReferer(referer: String?) {
        this.referer = referer
    }

    /**
     * With the filter popup open, a back press only closes the popup and reports the press as
     * handled. Otherwise the popup reference is dropped and the base class decides what back does.
     */
    override fun onBackPressed(): Boolean {
        if (listPopupWindow?.isShowing == true) {
            listPopupWindow?.dismiss()
            return true
        }
        listPopupWindow = null
        // After this the filter popup is null until getEndUserPaymentHistory succeeds again and
        // rebuilds it.
        return super.onBackPressed()
    }

    /**
     * The order matters: views and the adapter are wired before any request is sent, so the first
     * page response finds historyRv's HistoryAdapter to update. The rating check runs alongside
     * and does not touch the list.
     */
    override fun onCreate() {
        super.onCreate()
        initViews()
        getEndUserPaymentHistory()
        checkEndUserRatingStatus()
    }

    /**
     * Asks the server whether to show the rating prompt, with no loading indicator.
     * EndUserRatingStatusCallback handles success, and a failure is ignored without any message.
     */
    private fun checkEndUserRatingStatus() {
        mainActivity.ghabzinoApiServer2.call<EndUserRatingStatusOutput>("GetEndUserRatingStatus") {
            showLoading = false
            onSuccess = EndUserRatingStatusCallback(this@HistoryFragment)
            onFailure = {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, reloadHistory treats any content binding it sees as new and wires it
        // again through initViews.
        wiredContentBinding = null
        binding.motionLayout
    }

    override fun onPause() {
        super.onPause()
        // The popup is closed whenever the fragment pauses, so a later onBackPressed finds it not
        // showing.
        listPopupWindow?.dismiss()
    }

    /**
     * Wires each listener on the current content, top and bottom bindings and records which
     * content binding it wired. reloadHistory calls it again only when that binding has changed,
     * so listeners are not added twice to the same views.
     */
    private fun initViews() {
        wiredContentBinding = mainContentViewBinding
        mainContentViewBinding.apply {

            searchComponent.setUpSearch(
                hint = "جستجو",
                backgroundColor = R.color.f_history_search_component_back,
                endIcon = R.drawable.ic_search,
                imeOptions = 5,
                iconPadding = R.dimen.margin_6
            )
            // The keyboard action here and each text change below both run searchByKey. Every
            // keystroke therefore sends a page-1 request, and requestGeneration keeps only the
            // result of the newest one.
            onImeAction(3, searchComponent) { key ->
                searchByKey(key = key)
            }

            // The search icon runs the same search with whatever text the field holds at the
            // moment it is tapped.
            val onSearchButtonClick = {
                searchByKey(key = searchComponent.text)
            }

            searchComponent.searchIv.setOnClickListener {
                onSearchButtonClick()
            }

            // Sets a focus listener that does nothing on both the input layout and the edit text,
            // replacing any listener they already had.
            val onFocusChange = { _: View, _: Boolean -> }
            searchComponent.inputTil.setOnFocusChangeListener(onFocusChange)
            searchComponent.inputEt.setOnFocusChangeListener(onFocusChange)

            searchComponent.inputEt.textChanged { key ->
                searchByKey(key = key)
            }

            historyRv.setVerticalLayoutManager()
            // The adapter starts with the historyList object that exists now. The first callback
            // handles checkbox changes; the second handles row taps and is given this content
            // binding.
            historyRv.adapter = HistoryAdapter(
                historyList,
                { item, selected, position ->
                    onItemSelectionChanged(item, selected, position)
                },
                { item, _, position ->
                    onItemSelected(item, position, this)
                }
            )
            // Fires once the reported position reaches the last loaded row. For example, with 20
            // rows loaded, position 19 fetches the next page if shouldPerformEndOfScroll allows
            // it.
            historyRv.addOnScrollListener(PaginationScrollListener(historyRv) { position ->
                if (position >= historyList.size - 1 && shouldPerformEndOfScroll()) {
                    performEndOfScroll()
                }
            })

            // The select icon switches selection mode on and off; changeSelectionMode also shows
            // or hides the bottom share and cancel bar.
            topContentViewBinding.selectIv.setOnClickListener {
                changeSelectionMode()
            }

            (bottomContentViewBinding as? BottomContentHistoryFragmentBinding)?.let { bottomBinding ->
                bottomBinding.cancelBtn.setUpButton("انصراف", getColor(R.color.color_primary)) {
                    // Cancel clears both the share list and each row's flag before switching the
                    // mode. This way, opening selection mode again starts with nothing checked.
                    selectedItemsForShare.clear()
                    historyList.forEach { item -> item.isSelected = false }
                    changeSelectionMode()
                }
            }

            (bottomContentViewBinding as? BottomContentHistoryFragmentBinding)?.let { bottomBinding ->
                bottomBinding.shareBtn.setUpSecondaryButton("اشتراک\u200cگذاری") {
                    // With nothing checked, a message is shown and the handler returns before the
                    // share analytics event is reported.
                    if (selectedItemsForShare.isEmpty()) {
                        mainActivity.showMessage("لطفا موارد مورد نظر خود را انتخاب نمایید!")
                        return@setUpSecondaryButton
                    }

                    reportHistoryShareEvent()

                    // Joins each item's textToShare with a dashed separator between items and none
                    // after the last one. Three checked items give A, separator, B, separator, C.
                    var finalShareText = ""
                    selectedItemsForShare.forEachIndexed { index, item ->
                        finalShareText += item.textToShare
                        if (index != selectedItemsForShare.size - 1) {
                            finalShareText += "\n-----------------------------------------------\n"
                        }
                    }
                    mainActivity.share(finalShareText)
                }
            }

            // Init swipeRefreshLayout
            try {
                // Only the color setup is wrapped. An exception here is printed, and the rest of
                // the wiring still runs.
                binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_primary)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Pulling to refresh fetches the bill types and page 1 again, and turns the refresh
            // spinner off at once; loadingPb shows the request's progress instead.
            binding.swipeRefreshLayout.setOnRefreshListener {
                getEndUserPaymentHistory()
                binding.swipeRefreshLayout.isRefreshing = false
            }
            binding.motionLayout.setTransitionListener(motionLayoutListener)
            // Returning true tells SwipeRefreshLayout that its child can still scroll up.
            // Pull-to-refresh therefore starts only when the list is at its top and the motion
            // transition has not moved.
            binding.swipeRefreshLayout.setOnChildScrollUpCallback { _, _ -> swipeRefreshValid() }
            // Opening the filter starts a marquee on its title, hides the keyboard, clears focus
            // from the search field and shows the popup. While the popup is up, the motion layout
            // and swipe refresh are disabled; the dismiss listener turns them back on.
            filterRl.setOnClickListener {
                filterTitleTv.setHorizontallyScrolling(true)
                filterTitleTv.isSelected = true
                hideKeyboard()
                searchComponent.clearInputFocus()
                showListPopUp()
                binding.motionLayout.isEnabled = false
                binding.swipeRefreshLayout.isEnabled = false
                // The dismiss listener is attached after showListPopUp, so it lands on whichever
                // popup is current at that point, including a replacement created there.
                listPopupWindow?.setOnDismissListener {
                    binding.motionLayout.isEnabled = true
                    binding.swipeRefreshLayout.isEnabled = true
                }
            }
        }
    }

    /**
     * First of the two list requests. It fetches the bill types, rebuilds the filter popup from
     * them, then requests page 1 of the selected type with the current search text. It passes
     * billTypes so that only this path reports the view-history event. A success with a null
     * response or null parameters does nothing more.
     */
    private fun getEndUserPaymentHistory() {
        ghabzinoApiServer2.ayanCall<BillsTypeOutput>(
            ApiCallStatus<BillsTypeOutput> {
                successCallback = { wrapper ->
                    wrapper.response?.parameters?.let { parameters ->
                        initFilterListPopUp(paymentHistory = parameters)

                        getEndUserPaymentHistoryDetail(
                            requestedBillType = selectedBillType,
                            pageToShow = 1L,
                            searchKey = mainContentViewBinding.searchComponent.text,
                            billTypes = parameters.billsType
                        )
                    }
                }
                // Any failure code other than the one handled below goes to failureDispatcher, and
                // nothing happens if no dispatcher is set.
                failureCallback = { failure ->
                    if (failure.failureCode == "GE3M10") {
                        // No bills bought yet
                        mainContentViewBinding.root.setUpContent()
                        // Hides the header and the list, shows the empty layout, and sets a zero
                        // count and zero amount in the summary.
                        mainContentViewBinding.headerLayout.visibility = View.GONE
                        mainContentViewBinding.historyRv.visibility = View.GONE
                        mainContentViewBinding.emptyLl.visibility = View.VISIBLE
                        topContentViewBinding.summaryTv.text = "۰ تراکنش | ۰ ریال"
                    } else {
                        failureDispatcher?.dispatch(failure)
                    }
                }
            },
            "GetEndUserPaymentHistoryV2"
        )
    }

    /**
     * Builds and sends one page request with a page size of 10. The type "All" becomes null, and a
     * null search key becomes "". billTypes is only given by getEndUserPaymentHistory and is
     * passed on for the analytics event.
     */
    private fun getEndUserPaymentHistoryDetail(
        requestedBillType: String,
        pageToShow: Long,
        searchKey: String?,
        billTypes: List<BillType>? = null
    ) {
        // The progress bar is shown for every page, and it is hidden by whichever handler runs for
        // the current generation.
        mainContentViewBinding.loadingPb.visibility = View.VISIBLE
        // Only page-1 requests start a new generation; later pages reuse the current one. A page-2
        // response that arrives after a new search or filter is therefore dropped along with the
        // rest of the old generation. For example, typing "a" sends generation 4 and "ab" sends
        // generation 5; if the generation-4 response arrives last, 4 != 5 and it is ignored.
        if (pageToShow == 1L) {
            requestGeneration++
        }
        val generation = requestGeneration

        ghabzinoApiServer2.callGetEndUserPaymentHistoryDetailV3(
            GetEndUserPaymentHistoryDetailV3Input(
                if (requestedBillType == "All") null else requestedBillType,
                pageToShow,
                10L,
                searchKey ?: "",
                "",
                ""
            )
        ) {
            // No error dialog is shown; the onFailure handler below shows a short message instead.
            showErrorDialog = false
            onSuccess = { output ->
                if (generation == requestGeneration) {
                    handlePaymentHistoryDetailResult(pageToShow, billTypes, output)
                }
            }
            // For the current generation, a failed page above 1 rolls pageToShow back to the page
            // before it, and loading is cleared. The next end-of-scroll then asks for the failed
            // page again. A failed page 1 leaves pageToShow unchanged.
            onFailure = {
                if (generation == requestGeneration) {
                    this@HistoryFragment.loading = false
                    if (pageToShow > 1L) {
                        this@HistoryFragment.pageToShow = pageToShow - 1
                    }
                    mainContentViewBinding.loadingPb.visibility = View.GONE
                    mainActivity.showMessage("خطا در دریافت اطلاعات")
                }
            }
        }
    }

    /**
     * Applies one page response for the current generation. It sets the paging state, merges the
     * rows, pushes them to the adapter, updates the summary, and switches between the list and the
     * empty layout.
     */
    private fun handlePaymentHistoryDetailResult(pageToShow: Long, billTypes: List<BillType>?, output: BillsOutput?) {

        var isAnyBillFound = false

        loading = false
        // pageToShow takes the page that was actually delivered. For page 1, this resets any
        // higher page reached under an earlier search or filter.
        this.pageToShow = pageToShow

        // Loads the next page if the first one does not fill the screen
        20L.delay {
            // Compares the list's total content height with the refresh layout's measured height.
            // For example, 10 rows of 60 px give 600, which is less than a 1200 px layout, so page
            // 2 is fetched. That result schedules the same check again, until the screen is full
            // or the pages run out.
            if (shouldPerformEndOfScroll() &&
                mainContentViewBinding.historyRv.computeVerticalScrollRange() < binding.swipeRefreshLayout.measuredHeight
            ) {
                performEndOfScroll()
            }
        }

        output?.let { userBills ->
            val paymentObjects = userBills.paymentObjects
            // A non-null list counts as found even when it holds no rows: isAnyBillFound becomes
            // true and the list stays visible.
            if (paymentObjects != null) {
                // For page 1, the returned list becomes the backing list if it is an ArrayList;
                // otherwise an empty one is used. Later pages are appended to whatever list is
                // current.
                if (this.pageToShow == 1L) {
                    historyList = (userBills.paymentObjects as? ArrayList<BillItem>) ?: ArrayList()
                } else {
                    historyList.addAll(paymentObjects)
                }
            } else {
                // A null list clears every row, including rows from earlier pages, and shows the
                // empty text together with a message.
                historyList.clear()

                mainContentViewBinding.historyRv.visibility = View.GONE
                mainContentViewBinding.emptyTv.text = "هیچ موردی یافت نشد!"
                mainContentViewBinding.emptyLl.visibility = View.VISIBLE
                mainActivity.showMessage("هیچ موردی یافت نشد!")
            }

            (mainContentViewBinding.historyRv.adapter as? HistoryAdapter)?.let { adapter ->
                adapter.payments = historyList
                // Both adapter properties point at the same list object.
                adapter.filteredPayments = historyList
                adapter.updateItems()
            }

            // totalPages is updated on every response, so a change in the server's result count
            // moves the paging limit.
            totalPages = userBills.totalPageCount
            // The summary shows the server's total count and total amount, formatted with the
            // currency word, for the whole filtered result and not just the loaded pages.
            topContentViewBinding.summaryTv.text =
                "${userBills.totalBillsCount} تراکنش | ${userBills.totalAmount.toMoney("ریال")}"
            // billTypes is non-null only for loads started by getEndUserPaymentHistory (start,
            // pull-to-refresh, reload). Search, filter and paging responses report no view event.
            if (billTypes != null) {
                reportViewHistoryEvent(
                    userBills.totalAmount,
                    userBills.totalBillsCount.toInt(),
                    billTypes.map { billType -> billType.billType }.toTypedArray(),
                    referer
                )
            }
            isAnyBillFound = paymentObjects != null
        }

        // The list is shown and the empty layout hidden only when both the output and its list
        // were non-null. A null output switches the empty text to the never-paid text; a null list
        // keeps the text set above.
        mainContentViewBinding.historyRv.changeVisibility(isAnyBillFound)
        if (output == null) {
            mainContentViewBinding.emptyTv.text = "شما تا کنون قبضی را پرداخت نکرده\u200cاید."
        }
        mainContentViewBinding.emptyLl.changeVisibility(!isAnyBillFound)
        mainContentViewBinding.loadingPb.visibility = View.GONE
    }

    /**
     * Marks a load in progress and raises pageToShow before sending the request, keeping the
     * current type and search text. The handlers later clear loading and either confirm the page
     * or roll it back.
     */
    private fun performEndOfScroll() {
        loading = true
        pageToShow++
        getEndUserPaymentHistoryDetail(
            requestedBillType = selectedBillType,
            pageToShow = pageToShow,
            searchKey = mainContentViewBinding.searchComponent.text
        )
    }

    /**
     * No next page is fetched while one is loading, or once the loaded page has reached the page
     * count. With totalPages 3, pages 1 and 2 allow a fetch and page 3 does not.
     */
    private fun shouldPerformEndOfScroll(): Boolean {
        if (loading || pageToShow >= totalPages) {
            return false
        }
        return true
    }

    /**
     * Builds a new popup on every bill-type response and replaces the previous one; the server's
     * types follow a first "All" row.
     */
    private fun initFilterListPopUp(paymentHistory: BillsTypeOutput) {
        listPopupWindow = FilterPopupWindow(mainActivity)

        val billTypeItems: ArrayList<BillType> = arrayListOf(
            BillType(
                billType = "All",
                billTypeShowName = "نمایش همه"
            )
        )
        billTypeItems.addAll(paymentHistory.billsType)

        // One map per row. SimpleAdapter binds the keys, in the order given, to billTypeNameTv,
        // billTypeIconIv and billTypeTv, and the icon value goes through toString first.
        val listItem = ArrayList<HashMap<String, String?>>()

        for (billType in billTypeItems) {
            val map = HashMap<String, String?>()
            map["TITLE"] = billType.billTypeShowName
            map["ICON"] = billType.billTypeIcon.toString()
            map["TYPE"] = billType.billType
            listItem.add(map)
        }

        listPopupWindow?.setAdapter(
            SimpleAdapter(
                mainActivity,
                listItem,
                R.layout.row_spinner_history_filter,
                arrayOf("TITLE", "ICON", "TYPE"),
                intArrayOf(
                    R.id.billTypeNameTv,
                    R.id.billTypeIconIv,
                    R.id.billTypeTv
                )
            )
        )

        listPopupWindow?.anchorView = mainContentViewBinding.filterRl
        listPopupWindow?.width = getDimensionInt(R.dimen.margin_220)
        // The click reads the title and the type back from the row's TextViews rather than from
        // listItem. The lookup only searches the direct children of a RelativeLayout row root, and
        // any miss falls back to "All" and the default title.
        listPopupWindow?.setOnItemClickListener(AdapterView.OnItemClickListener { _, view, _, _ ->
            val textView: TextView? =
                (view as? RelativeLayout)?.children?.find { child -> child.id == R.id.billTypeNameTv } as? TextView
            val title = textView?.text?.toString()

            val billTypeTextView: TextView? =
                (view as? RelativeLayout)?.children?.find { child -> child.id == R.id.billTypeTv } as? TextView
            val billType = billTypeTextView?.text?.toString()

            reportServiceFilterEvent(arrayOf(billType ?: "All"))
            mainContentViewBinding.filterTitleTv.text = title ?: "نمایش همه"
            selectedBillType = billType ?: "All"

            // The list is cleared in place before the request, so the old filter's rows disappear
            // at once. The following page-1 request starts a new generation, which drops any
            // response still pending for the old filter.
            historyList.clear()
            (mainContentViewBinding.historyRv.adapter as? HistoryAdapter)?.let { adapter ->
                adapter.payments = historyList
                adapter.filteredPayments = historyList
                adapter.updateItems()
            }

            getEndUserPaymentHistoryDetail(
                requestedBillType = selectedBillType,
                pageToShow = 1L,
                searchKey = mainContentViewBinding.searchComponent.text
            )
            listPopupWindow?.dismiss()
        })
        listPopupWindow?.setDropDownGravity(1)
        listPopupWindow?.setBackgroundDrawable(getDrawable(R.drawable.background_radius_12))
    }

    /**
     * If showing throws, a new popup is created and shown once more; a second exception is only
     * printed.
     */
    private fun showListPopUp() {
        try {
            listPopupWindow?.show()
        } catch (e: Exception) {
            listPopupWindow = null
            listPopupWindow = FilterPopupWindow(mainActivity)
            try {
                listPopupWindow?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each search starts again at page 1 with the current filter. The old rows stay on screen
     * until the new result replaces them.
     */
    private fun searchByKey(key: String?) {
        getEndUserPaymentHistoryDetail(
            requestedBillType = selectedBillType,
            pageToShow = 1L,
            searchKey = key
        )
    }

    /**
     * The flag is set on the passed item and also on the historyList row with the same ID, which
     * can be a different object after a reload. The share list gains or loses the passed item
     * itself.
     */
    private fun onItemSelectionChanged(item: BillItem, isSelected: Boolean, position: Int) {
        item.isSelected = isSelected

        historyList.find { it.ID == item.ID }?.isSelected = isSelected

        if (isSelected) {
            selectedItemsForShare.add(item)
        } else {
            selectedItemsForShare.remove(item)
        }
    }

    /**
     * Row taps are handled in this order: selection mode first, then an open popup, then opening
     * the detail screen. The binding comes from initViews.
     */
    private fun onItemSelected(
        item: HistoryListItem,
        position: Int,
        mainContentViewBinding: HistoryFragmentMainContentBinding
    ) {
        val historyAdapter = mainContentViewBinding.historyRv.adapter as? HistoryAdapter ?: return

        // In selection mode, a tap goes through the adapter's onItemSelected callback with the
        // item's current flag and never opens a detail screen.
        if (historyAdapter.isSelectionMode) {
            (item as? BillItem)?.let { billItem ->
                historyAdapter.onItemSelected.invoke(billItem, billItem.isSelected, position)
            }
            return
        }

        // While the filter popup is open, a tap only closes it.
        if (listPopupWindow?.isShowing == true) {
            listPopupWindow?.dismiss()
            return
        }

        handleOnHistoryItemClicked(item)
    }

    /**
     * Flips selection mode, redraws the rows, and shows or hides the bottom action bar to match.
     * It returns early when historyRv has no HistoryAdapter. The shadow view is raised at the
     * start and hidden again before the method returns.
     */
    private fun changeSelectionMode() {
        val contentBinding = mainContentViewBinding
        val historyAdapter = contentBinding.historyRv.adapter as? HistoryAdapter ?: return

        contentBinding.shadowView.apply {
            elevation = getDimensionInt(R.dimen.margin_8).toFloat()
            visibility = View.VISIBLE
        }

        historyAdapter.isSelectionMode = !historyAdapter.isSelectionMode
        historyAdapter.updateItems()
        contentBinding.root.setUpContent(contentBinding.historyRv)
        (bottomContentViewBinding as? BottomContentHistoryFragmentBinding)?.actionsLl
            ?.changeVisibility(historyAdapter.isSelectionMode)
        contentBinding.shadowView.visibility = View.GONE
    }

    /**
     * Only BillItem rows open anything. It reports the detail event with the bill type, or "" when
     * there is none, then dispatches on the type. Most types fetch a detail by the row's ID and
     * open a screen from the response. The plain bill types open from the row's own data without a
     * request. A null or unknown type opens the generic HistoryDetailsFragment.
     */
    private fun handleOnHistoryItemClicked(historyItem: HistoryListItem) {
        val item = historyItem as? BillItem ?: return

        reportViewHistoryDetailEvent(arrayOf(item.bill?.billType ?: ""))

        when (item.bill?.billType) {
            "TrafficFinesByPlateNumber", "MotorTrafficFinesByPlateNumber" -> {
                // All Naji-backed types use the same endpoint through
                // callNajiServiceTransactionReportsDetail; each branch then picks a different
                // field of the detail.
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openTrafficFinesByPlateNumber(item, output)
                }
            }

            "TrafficFinesByPlateNumberNoDetail", "MotorTrafficFinesByPlateNumberNoDetail" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openTrafficFinesSummary(item, output)
                }
            }

            "TrafficFinesByPlateNumberWithImage", "MotorTrafficFinesByPlateNumberWithImage" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openTrafficFinesByPlateNumberWithImage(item, output)
                }
            }

            "CarTaxV2" -> {
                getEndUserCarTaxInquiryHistoryDetail(id = item.ID)
            }

            "MotorTaxV2" -> {
                getEndUserMotorTaxInquiryHistoryDetail(id = item.ID)
            }

            "Electric" -> {
                // No request for these plain bill types: the fragment subclass is built from the
                // row that is already loaded.
                startBillsHistoryDetailsFragment(ElectricityBillHistoryDetailsFragment(), item)
            }

            "ElectricityExtended" -> {
                callGetEndUserElectricityExtendedBillInquiryHistoryDetail(item.ID)
            }

            "Water" -> {
                startBillsHistoryDetailsFragment(WaterBillHistoryDetailsFragment(), item)
            }

            "Mobile" -> {
                startBillsHistoryDetailsFragment(MobileBillHistoryDetailsFragment(), item)
            }

            "Phone" -> {
                startBillsHistoryDetailsFragment(FixedLineBillHistoryDetailsFragment(), item)
            }

            "FixedLineExtended" -> {
                callGetEndUserFixedLineExtendedBillInquiryHistoryDetail(item.ID)
            }

            "Gas" -> {
                startBillsHistoryDetailsFragment(GasBillHistoryDetailsFragment(), item)
            }

            "TopUpInternetPackage", "TopUpCharge" -> {
                // Both top-up kinds use the same purchase detail endpoint.
                inquiryTopUpProductPurchaseHistoryDetail(id = item.ID)
            }

            "MotorTax" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openMotorTaxResult(output)
                }
            }

            "FreewayToll" -> {
                inquiryFreewayTollsDetails(id = item.ID)
            }

            "FreewayTollBillDetailed" -> {
                callGetEndUserFreewayInquiryBillDetailedHistoryDetail(item.ID)
            }

            "WaterBillSettlement", "GasBillSettlement", "ElectricityBillSettlement", "FixedLineBillSettlement", "PaperBillSettlement" -> {
                // All five settlement types use one endpoint and one detail screen.
                callGetEndUserBillSettlementHistoryDetail(item.ID)
            }

            "TehranMunicipalityDirectToll" -> {
                inquiryTehranMunicipalityTollsDetail(id = item.ID)
            }

            "VehicleParkToll" -> {
                inquiryParkTollHistoryDetailsFragment(id = item.ID)
            }

            "NajiServiceCarIdentificationDocumentsStatus" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openCarIdentificationDocumentsStatus(output)
                }
            }

            "NajiServicePlateNumberHistory" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openNajaPlateNumberHistory(output)
                }
            }

            "NajiServiceVehicleAuthenticity" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openVehicleAuthenticity(output)
                }
            }

            "NajiServiceVehicleAuthenticityV2" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openVehicleAuthenticityV2(output)
                }
            }

            "CarTax" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openCarTaxResult(output)
                }
            }

            "NajiServiceDrivingLicenseNegativePoint" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openNajiNegativePoint(output)
                }
            }

            "NajiServiceDrivingLicenseStatus" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openNajaDrivingLicenceStatus(output)
                }
            }

            "NajiServicePassportStatus" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openPassportStatus(output)
                }
            }

            "NajiServicePlateNumbers" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openNajaPlateNumbersResult(output)
                }
            }

            "NajiServiceTechnicalExaminationCertificateByVin" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openTechnicalExaminationByVin(output)
                }
            }

            "TechnicalExaminationCertificate" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openTechnicalInspection(output)
                }
            }

            "ThirdPartyInsuranceV2" -> {
                callGetEndUserThirdPartyInsuranceInquiryHistoryDetail(item.ID)
            }

            "ThirdPartyInsurance" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openThirdPartyInsuranceResult(output)
                }
            }

            "GasBillByParticipateCodeImage", "GasBillByBillIDImage", "WaterBillImage", "ElectricityBillImage", "FixedLineBillImage", "MCIMobileBillImage" -> {
                // All six image inquiry types use one endpoint and
                // BillImageHistoryDetailsFragment.
                callGetEndUserBillImageInquiryHistoryDetail(item.ID)
            }

            "NajiServicePassportImage" -> {
                callNajiServiceTransactionReportsDetail(id = item.ID) { output ->
                    openNajiPassportImageHistory(item, output)
                }
            }

            "MCIMobileExtended" -> {
                callGetEndUserMciExtendedBillInquiryHistoryDetail(item.ID)
            }

            "CarAnnualToll" -> {
                // The first and second versions of the annual toll use different fetchers but open
                // the same fragment; setVersion2 tells them apart.
                inquiryCarAnnualTollDetails(item.ID)
            }

            "CarAnnualTollV2" -> {
                inquiryCarAnnualTollDetailsV2(item.ID)
            }

            "VehicleTaxPayment" -> {
                getEndUserVehicleTaxBillPaymentHistoryDetail(item.ID)
            }

            "VehicleTaxBillGetSettlementCertificate" -> {
                callGetEndUserVehicleTaxBillSettlementCertificateHistoryDetail(item.ID)
            }

            "CarAnnualTollBillGetSettlementCertificate" -> {
                getEndUserCarAnnualTollGetSettlementCertificateHistoryDetail(item.ID)
            }

            "PlateNumberHistoryInquiry" -> {
            }

            "DepartureTax" -> {
                departureTaxHistory(item.ID)
            }

            "CarAnnualTollBillFileRegistration" -> {
                getEndUserCarAnnualTollFileRegisterHistoryDetail(item.ID)
            }

            "CarToll" -> {
                inquiryCarTollHistoryDetailsFragment(item.ID)
            }

            "CardTransfer" -> {
                cardToCardReceipt(item.ID)
            }

            else -> {
                // Types not listed above, and rows with no bill, open the generic detail screen.
                showBillDetails(item)
            }
        }
    }

    /**
     * True when the motion transition has moved past 0.001 progress or the list can still scroll
     * up; either one blocks pull-to-refresh.
     */
    private fun swipeRefreshValid(): Boolean {
        val isTransitionStarted = binding.motionLayout.progress > 0.001f
        val canScrollUp = mainContentViewBinding.historyRv.canScrollVertically(-1)
        return isTransitionStarted || canScrollUp
    }

    /**
     * Rebuilds the popup, wires the views again when they are new, and refetches the bill types
     * and page 1.
     */
    private fun reloadHistory() {
        // A new empty popup replaces the old one until initFilterListPopUp rebuilds it from the
        // new bill types.
        listPopupWindow = FilterPopupWindow(mainActivity)

        // The check compares object identity. After onDestroyView the recorded binding is null, so
        // a recreated view is always wired again.
        if (wiredContentBinding !== mainContentViewBinding) {
            initViews()
        }
        getEndUserPaymentHistory()
    }

    /**
     * Bill Details that there is not any special action for them
     */
    private fun showBillDetails(baseHisBillItem: BillItem) {
        // No request is sent: the row is wrapped in a BillResult with four numeric fields of 0,
        // and the event name comes from the inquiry, or "UNKNOWN" when it is missing.
        val billResult = BillResult(0L, 0L, 0L, 0L, baseHisBillItem)

        HistoryDetailsFragment().let {
            it.outputResult = billResult
            it.paymentObjectId = baseHisBillItem.ID
            it.onDeleteItemCallback = reloadData
            it.setProductEventName(
                baseHisBillItem.inquiry?.productEventNameAbbreviationByInquiryType?.name ?: "UNKNOWN"
            )
            start(it, null)
        }
    }

    /**
     * Same flow as showBillDetails, except the caller picks the BillsHistoryDetailsFragment
     * subclass to fill and start.
     */
    private fun startBillsHistoryDetailsFragment(fragment: BillsHistoryDetailsFragment, paymentObject: BillItem) {
        fragment.let {
            it.outputResult = BillResult(0L, 0L, 0L, 0L, paymentObject)
            it.paymentObjectId = paymentObject.ID
            it.onDeleteItemCallback = reloadData
            it.setProductEventName(
                paymentObject.inquiry?.productEventNameAbbreviationByInquiryType?.name ?: "UNKNOWN"
            )
            start(it, null)
        }
    }

    /**
     * Send paymentObjectId for Sending detail
     */
    private fun cardToCardReceipt(id: Long) {
        // Card-to-card needs two steps: the transfer detail first, then the bank list. A null
        // detail opens nothing.
        ghabzinoApiServer2.simpleCallGetEndUserCardTransferHistoryDetail(
            GetEndUserCardTransferHistoryDetailInput(id)
        ) { output ->
            placeReceiptCardToCard(output, id)
        }
    }

    private fun placeReceiptCardToCard(output: CardTransferHistoryDetailOutput?, paymentObjectId: Long) {
        if (output != null) {
            loadBankList(mainActivity.cacheServer3.apiServer) { allBankList ->
                openCardToCardReceiptFragment(output, paymentObjectId, allBankList)
            }
        }
    }

    private fun openCardToCardReceiptFragment(
        output: CardTransferHistoryDetailOutput,
        paymentObjectId: Long,
        allBankList: BanksOutput,
    ) {
        CardToCardReceiptFragment().apply {
            receiptCardToCard = output.paymentObject
            this.paymentObjectId = paymentObjectId
            source = "history"
            onDeleteItemCallback = reloadData

            // Bank icons are matched by bank ID in the full bank list, and a bank that is not
            // found gives "" as its icon.
            val sourceIcon =
                allBankList.allList.find { bank -> bank.ID == output.paymentObject.cardTransferResult.sourceBankID }?.icon
                    ?: ""

            sourceBankIcon = sourceIcon

            val destinationIcon =
                allBankList.allList.find { bank -> bank.ID == output.paymentObject.cardTransferResult.destinationBankID }?.icon
                    ?: ""

            destinationBankIcon = destinationIcon

            productEventName = "CTCT"

            this@HistoryFragment.start(this, null)
        }
    }

    private fun callGetEndUserBillImageInquiryHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserBillImageInquiryHistoryDetail(
            GetEndUserBillImageInquiryHistoryDetailInput(id)
        ) { output ->
            openBillImageHistory(output, id)
        }
    }

    /**
     * A null output opens nothing. The same result object is set both as the fragment's output and
     * as its image inquiry detail.
     */
    private fun openBillImageHistory(output: ResultOutput?, paymentObjectId: Long) {
        output?.let { result ->
            BillImageHistoryDetailsFragment().let {
                it.outputResult = result
                it.outputGetEndUserBillImageInquiryHistoryDetail = result
                it.paymentObjectId = paymentObjectId
                it.onDeleteItemCallback = reloadData
                it.productEventName = result.result.inquiry.productEventNameAbbreviationByInquiryType.name
                it.eventReferer = "history"
                start(it, null)
            }
        }
    }

    private fun callGetEndUserBillSettlementHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserBillSettlementHistoryDetail(
            GetEndUserBillSettlementHistoryDetailInput(id)
        ) { output ->
            openBillSettlementHistory(output, id)
        }
    }

    /**
     * A screen opens only when both the output and its paymentObject are non-null. output.amount,
     * or 0 when missing, becomes the first BillResult value.
     */
    private fun openBillSettlementHistory(output: BillSettlementHistoryDetailOutput?, paymentObjectId: Long) {
        if (output != null) {
            val paymentObject = output.paymentObject ?: return

            val outputResult = BillResult(output.amount ?: 0L, 0L, 0L, 0L, paymentObject)

            BillSettlementHistoryDetailsFragment().let {
                it.outputResult = outputResult
                it.paymentObjectId = paymentObjectId
                it.onDeleteItemCallback = reloadData
                it.setProductEventName(
                    paymentObject.inquiry?.productEventNameAbbreviationByInquiryType?.name ?: "UNKNOWN"
                )
                start(it, null)
            }
        }
    }

    /**
     * The extended electricity detail is rewrapped from its bill and inquiry with false as the
     * third argument; a null output opens nothing.
     */
    private fun callGetEndUserElectricityExtendedBillInquiryHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserElectricityExtendedBillInquiryHistoryDetail(
            GetEndUserElectricityExtendedBillInquiryHistoryDetailInput(id)
        ) { output ->
            output?.let { r ->
                ElectricityBillResultDetailsFragment().apply {
                    source = "history"
                    productEventName = "EBI"
                    billResultOutput = (
                        ElectricityBillExtendedInquiryView(r.result.bill, r.result.inquiry, false)
                    )
                    eventReferer = "history"
                    this@HistoryFragment.start(this, null)
                }
            }
        }
    }

    /**
     * Same shape as the extended electricity flow, but for the fixed line screen and with its own
     * event name.
     */
    private fun callGetEndUserFixedLineExtendedBillInquiryHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserFixedLineExtendedBillInquiryHistoryDetail(
            GetEndUserFixedLineExtendedBillInquiryHistoryDetailInput(id)
        ) { output ->
            output?.let { r ->
                FixedLineBillResultDetailsFragment().apply {
                    billResultOutput = (
                        BillExtendedInquiryView(r.result.bill, r.result.inquiry, false)
                    )
                    productEventName = "FLBI"
                    source = "history"
                    eventReferer = "history"
                    this@HistoryFragment.start(this, null)
                }
            }
        }
    }

    /**
     * The second-version flow builds the result from the response's inquiry and result. The older
     * ThirdPartyInsurance type instead takes it from the Naji detail in
     * openThirdPartyInsuranceResult.
     */
    private fun callGetEndUserThirdPartyInsuranceInquiryHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserThirdPartyInsuranceInquiryHistoryDetail(
            GetEndUserThirdPartyInsuranceInquiryHistoryDetailInput(id)
        ) { output ->
            output?.let { r ->
                ThirdPartyInsuranceResultFragment().apply {
                    source = "history"
                    thirdPartyInsuranceResult = (
                        ThirdPartyInsuranceInquiryResult(r.result.inquiry, r.result.result)
                    )
                    productEventName = "TPII"
                    eventReferer = "history"
                    this@HistoryFragment.start(this, null)
                }
            }
        }
    }

    private fun callGetEndUserFreewayInquiryBillDetailedHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserFreewayInquiryBillDetailedHistoryDetail(
            GetEndUserFreewayInquiryBillDetailedHistoryDetailInput(id)
        ) { output ->
            showFreewayTollDetailedResult(output)
        }
    }

    /**
     * Passes only detail.result to the screen; no delete callback or payment id is set.
     */
    private fun showFreewayTollDetailedResult(output: DetailHolder?) {
        if (output != null) {
            FreewayTollDetailedResultFragment().apply {
                source = "history"
                freewayTollResult = output.detail.result
                productEventName = "FTBI"
                this@HistoryFragment.start(this, null)
            }
        }
    }

    private fun callGetEndUserMciExtendedBillInquiryHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserMciExtendedBillInquiryHistoryDetail(
            GetEndUserMciExtendedBillInquiryHistoryDetailInput(id)
        ) { output ->
            showMobileBillMciResult(output)
        }
    }

    /**
     * Wraps the MCI bill and inquiry the same way as the other extended bills; a null output opens
     * nothing.
     */
    private fun showMobileBillMciResult(output: MciExtendedBillInquiryHistoryDetailOutput?) {
        if (output != null) {
            MobileBillMCIResultDetailsFragment().apply {
                billResultOutput = (
                    BillExtendedInquiryView(output.result.bill, output.result.inquiry, false)
                )
                productEventName = "MCI_MBI"
                source = "history"
                eventReferer = "history"
                this@HistoryFragment.start(this, null)
            }
        }
    }

    private fun inquiryCarAnnualTollDetails(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserCarAnnualTollBillPaymentHistoryDetail(
            GetEndUserCarAnnualTollBillPaymentHistoryDetailInput(id)
        ) { output ->
            showCarAnnualTollDetails(id, output)
        }
    }

    /**
     * Opens the annual toll screen in first-version mode, with delete support through reloadData.
     */
    private fun showCarAnnualTollDetails(id: Long, output: CarAnnualTollBillPaymentHistoryDetailOutput?) {
        if (output != null) {
            CarAnnualTollHistoryDetailsFragment().apply {
                outputResult = output
                paymentObjectId = id
                onDeleteItemCallback = reloadData
                productEventName = "CATI"
                setVersion2(false)
                this@HistoryFragment.start(this, null)
            }
        }
    }

    private fun inquiryCarAnnualTollDetailsV2(id: Long) {
        // This fetch goes through ghabzinoApiServer1, while every other request in this screen
        // uses ghabzinoApiServer2.
        ghabzinoApiServer1.simpleCallGetEndUserCarAnnualTollBillPaymentHistoryDetailV2(
            GetEndUserCarAnnualTollBillPaymentHistoryDetailV2Input(id)
        ) { output ->
            showCarAnnualTollDetailsV2(id, output)
        }
    }

    /**
     * Same fragment class as the first version; setVersion2(true) selects how it reads the
     * second-version output.
     */
    private fun showCarAnnualTollDetailsV2(id: Long, output: CarAnnualTollBillPaymentHistoryDetailV2Output?) {
        if (output != null) {
            CarAnnualTollHistoryDetailsFragment().apply {
                outputResult = output
                paymentObjectId = id
                onDeleteItemCallback = reloadData
                productEventName = "CATI"
                setVersion2(true)
                this@HistoryFragment.start(this, null)
            }
        }
    }

    private fun inquiryCarTollHistoryDetailsFragment(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserCarTollBillPaymentHistoryDetail(
            GetEndUserCarTollBillPaymentHistoryDetailInput(id)
        ) { output ->
            showCarTollHistoryDetails(id, output)
        }
    }

    /**
     * Car toll detail with delete support; a null output opens nothing.
     */
    private fun showCarTollHistoryDetails(id: Long, output: CarTollBillPaymentHistoryDetailOutput?) {
        if (output != null) {
            CarTollHistoryDetailsFragment().apply {
                outputResult = output
                paymentObjectId = id
                onDeleteItemCallback = reloadData
                productEventName = "TPTI"
                this@HistoryFragment.start(this, null)
            }
        }
    }

    private fun inquiryFreewayTollsDetails(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserFreewayTollBillPaymentHistoryDetail(
            GetEndUserFreewayTollBillPaymentHistoryDetailInput(id)
        ) { output ->
            showFreewayTollHistory(id, output)
        }
    }

    /**
     * Freeway toll payment detail with delete support; a null output opens nothing.
     */
    private fun showFreewayTollHistory(id: Long, output: FreewayTollBillPaymentHistoryDetailOutput?) {
        if (output != null) {
            FreewayTollHistoryDetailsFragment().apply {
                outputResult = output
                paymentObjectId = id
                onDeleteItemCallback = reloadData
                productEventName = "FTBI"
                this@HistoryFragment.start(this, null)
            }
        }
    }

    private fun inquiryParkTollHistoryDetailsFragment(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserVehicleParkTollBillPaymentHistoryDetail(
            GetEndUserVehicleParkTollBillPaymentHistoryDetailInput(id)
        ) { output ->
            showParkTollHistory(id, output)
        }
    }

    /**
     * Unlike the other toll screens, no productEventName is set here.
     */
    private fun showParkTollHistory(id: Long, output: VehicleParkTollBillPaymentHistoryDetailOutput?) {
        if (output != null) {
            ParkTollHistoryDetailsFragment().apply {
                outputResult = output
                paymentObjectId = id
                onDeleteItemCallback = reloadData
                this@HistoryFragment.start(this, null)
            }
        }
    }

    private fun inquiryTehranMunicipalityTollsDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetail(
            GetEndUserTehranMunicipalityDirectTollBillPaymentHistoryDetailInput(id)
        ) { output ->
            showTehranMunicipalityTollHistory(id, output)
        }
    }

    /**
     * Municipality toll detail with delete support; a null output opens nothing.
     */
    private fun showTehranMunicipalityTollHistory(
        id: Long,
        output: TehranMunicipalityDirectTollBillPaymentHistoryDetailOutput?
    ) {
        if (output != null) {
            TehranMunicipalityTollHistoryDetailsFragment().apply {
                outputResult = output
                paymentObjectId = id
                onDeleteItemCallback = reloadData
                productEventName = "PTI"
                this@HistoryFragment.start(this, null)
            }
        }
    }

    private fun inquiryTopUpProductPurchaseHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserTopUpProductPurchaseHistoryDetail(
            GetEndUserTopUpProductPurchaseHistoryDetailInput(id)
        ) { output ->
            showTopUpHistory(id, output)
        }
    }

    /**
     * The event name comes from the payment object's inquiry, or "UNKNOWN" when any link in that
     * chain is null.
     */
    private fun showTopUpHistory(id: Long, output: TopUpProductPurchaseHistoryDetailOutput?) {
        if (output != null) {
            TopUpProductsHistoryDetailsFragment().apply {
                setOutput(output)
                paymentObjectId = id
                onDeleteItemCallback = reloadData
                setProductEventName(
                    output.paymentObject?.inquiry?.productEventNameAbbreviationByInquiryType?.name ?: "UNKNOWN"
                )
                this@HistoryFragment.start(this, null)
            }
        }
    }

    /**
     * Shared fetch for every Naji-backed type. onData runs only for a non-null output, so a null
     * response opens nothing and shows nothing.
     */
    private fun callNajiServiceTransactionReportsDetail(
        id: Long,
        onData: (output: NajiInquiryHistoryDetailOutput) -> Unit
    ) {
        ghabzinoApiServer2.simpleCallGetEndUserNajiInquiryHistoryDetail(
            GetEndUserNajiInquiryHistoryDetailInput(id)
        ) { output ->
            output?.let {
                onData(it)
            }
        }
    }

    /**
     * Each fine that is valid for payment is preselected before the result is handed over, and the
     * images flag is set to true. The vehicle type is Motor only for the motor type string. The
     * event is CTFI only for the car type string and MTFI otherwise.
     */
    private fun openTrafficFinesByPlateNumberWithImage(baseHisBillItem: BillItem, output: NajiInquiryHistoryDetailOutput) {
        TrafficFinesResultDetailsFragment().apply {
            source = "history"
            val result = output.detail.trafficFinesInquiryByPlateNumberWithImage
            result?.details?.forEach { detail -> detail.isSelected = detail.isValidForPayment }
            setResult(result)
            setPaymentWarning(output.detail.paymentWarning)
            setPaymentWarningDescription(output.detail.paymentWarningDescription)
            setVehicleType(
                if (baseHisBillItem.bill?.billType == "MotorTrafficFinesByPlateNumberWithImage") {
                    VehicleType.Motor
                } else {
                    VehicleType.Car
                }
            )
            setProductEventName(
                if (baseHisBillItem.bill?.billType == "TrafficFinesByPlateNumberWithImage") {
                    "CTFI"
                } else {
                    "MTFI"
                }
            )
            setDetailsInquiryWithImages(true)

            this@HistoryFragment.start(this, null)
        }
    }

    /**
     * Same as the variant with images, but reads trafficFinesInquiryByPlateNumber and sets the
     * images flag to false.
     */
    private fun openTrafficFinesByPlateNumber(baseHisBillItem: BillItem, output: NajiInquiryHistoryDetailOutput) {
        TrafficFinesResultDetailsFragment().apply {
            source = "history"

            val result = output.detail.trafficFinesInquiryByPlateNumber
            result?.details?.forEach { detail -> detail.isSelected = detail.isValidForPayment }

            setResult(result)
            setPaymentWarning(output.detail.paymentWarning)
            setPaymentWarningDescription(output.detail.paymentWarningDescription)
            setVehicleType(
                if (baseHisBillItem.bill?.billType == "MotorTrafficFinesByPlateNumber") {
                    VehicleType.Motor
                } else {
                    VehicleType.Car
                }
            )
            setProductEventName(
                if (baseHisBillItem.bill?.billType == "TrafficFinesByPlateNumber") {
                    "CTFI"
                } else {
                    "MTFI"
                }
            )
            setDetailsInquiryWithImages(false)

            this@HistoryFragment.start(this, null)
        }
    }

    /**
     * The summary variant does no preselection. Its event name comes from the inquiry inside the
     * result, or "UNKNOWN" when any link in that chain is null.
     */
    private fun openTrafficFinesSummary(baseHisBillItem: BillItem, output: NajiInquiryHistoryDetailOutput) {
        TrafficFinesResultSummaryFragment().apply {
            source = "history"
            setResult(output.detail.trafficFinesInquiryByPlateNumberNoDetail)
            setPaymentWarning(output.detail.paymentWarning)
            setPaymentWarningDescription(output.detail.paymentWarningDescription)
            setVehicleType(
                if (baseHisBillItem.bill?.billType == "MotorTrafficFinesByPlateNumberNoDetail") {
                    VehicleType.Motor
                } else {
                    VehicleType.Car
                }
            )
            setProductEventName(
                output.detail.trafficFinesInquiryByPlateNumberNoDetail?.inquiry
                    ?.productEventNameAbbreviationByInquiryType?.name ?: "UNKNOWN"
            )

            this@HistoryFragment.start(this, null)
        }
    }

    /**
     * Driving licence negative point result from the Naji detail, event DLNPI.
     */
    private fun openNajiNegativePoint(output: NajiInquiryHistoryDetailOutput) {
        NajaDrivingLicenceNegativePointResultFragment().apply {
            source = "history"
            setDrivingLicenceNegativePointResult(output.detail.najiServiceDrivingLicenseNegativePoint)
            productEventName = "DLNPI"

            this@HistoryFragment.start(this, null)
        }
    }

    /**
     * Driving licence status result from the Naji detail, event DLSI.
     */
    private fun openNajaDrivingLicenceStatus(output: NajiInquiryHistoryDetailOutput) {
        NajaDrivingLicenceStatusResultFragment().apply {
            source = "history"
            setDrivingLicenceStatusResult(output.detail.najiServiceDrivingLicenseStatus)
            productEventName = "DLSI"

            this@HistoryFragment.start(this, null)
        }
    }

    /**
     * Passport status shares the PSI event name with the passport image screen below.
     */
    private fun openPassportStatus(output: NajiInquiryHistoryDetailOutput) {
        NajaPassportStatusResultFragment().apply {
            source = "history"
            passportStatusResult = output.detail.najiServicePassportStatus
            productEventName = "PSI"

            this@HistoryFragment.start(this, null)
        }
    }

    /**
     * Unlike the other Naji result screens, this one gets the row's ID and the delete callback, so
     * it can remove the entry and refresh this list.
     */
    private fun openNajiPassportImageHistory(baseHisBillItem: BillItem, output: NajiInquiryHistoryDetailOutput) {
        NajiPassportImageHistoryDetailsFragment().apply {
            najiInquiryHistoryDetail = output.detail
            paymentObjectId = baseHisBillItem.ID
            onDeleteItemCallback = reloadData
            productEventName = "PSI"
            eventReferer = "history"
            this@HistoryFragment.start(this, null)
        }
    }

    /**
     * Reads carTaxInquiry, the same field that openCarTaxResult reads, and passes it through
     * setMotorTaxResult.
     */
    private fun openMotorTaxResult(output: NajiInquiryHistoryDetailOutput) {
        MotorTaxResultFragment().apply {
            source = "history"
            setMotorTaxResult(output.detail.carTaxInquiry)
            productEventName = "MTTI"

            this@HistoryFragment.start(this, null)
        }
    }

    private fun openCarTaxResult(output: NajiInquiryHistoryDetailOutput) {
        CarTaxResultFragment().apply {
            source = "history"
            carTaxResult = output.detail.carTaxInquiry
            productEventName = "CTTI"
            this@HistoryFragment.start(this, null)
        }
    }

    /**
     * Both vehicle authenticity versions report VAI; they read different detail fields and open
     * different fragments.
     */
    private fun openVehicleAuthenticity(output: NajiInquiryHistoryDetailOutput) {
        VehicleAuthenticityResultFragment().apply {
            source = "history"
            resultVehicleAuthenticity = output.detail.najiServiceVehicleAuthenticityInquiry
            productEventName = "VAI"

            this@HistoryFragment.start(this, null)
        }
    }

    private fun openVehicleAuthenticityV2(output: NajiInquiryHistoryDetailOutput) {
        VehicleAuthenticityResultV2Fragment().apply {
            source = "history"
            resultVehicleAuthenticity = output.detail.najiServiceVehicleAuthenticityInquiryV2
            productEventName = "VAI"

            this@HistoryFragment.start(this, null)
        }
    }

    /**
     * Plate number history result from the Naji detail, event PHI.
     */
    private fun openNajaPlateNumberHistory(output: NajiInquiryHistoryDetailOutput) {
        NajaPlateNumberHistoryResultFragment().apply {
            source = "history"
            this.output = output.detail.najiServicePlateNumberHistory
            productEventName = "PHI"

            this@HistoryFragment.start(this, null)
        }
    }

    /**
     * Car identification documents status from the Naji detail, event CDSI.
     */
    private fun openCarIdentificationDocumentsStatus(output: NajiInquiryHistoryDetailOutput) {
        NajaCarIdentificationDocumentsStatusResultFragment().apply {
            source = "history"
            setCarIdentificationDocumentsStatusResult(output.detail.najiServiceCarIdentificationDocumentsStatus)
            productEventName = "CDSI"

            this@HistoryFragment.start(this, null)
        }
    }

    /**
     * Plate numbers result from the Naji detail, event APNI.
     */
    private fun openNajaPlateNumbersResult(output: NajiInquiryHistoryDetailOutput) {
        NajaPlateNumbersResultFragment().apply {
            source = "history"
            plateNumbersResult = output.detail.najiServicePlateNumbers
            productEventName = "APNI"

            this@HistoryFragment.start(this, null)
        }
    }

    /**
     * Both technical examination screens report TECI; this one reads the by-VIN field.
     */
    private fun openTechnicalExaminationByVin(output: NajiInquiryHistoryDetailOutput) {
        TechnicalExaminationCertificateByVinResultFragment().apply {
            source = "history"
            this.output = output.detail.najiServiceTechnicalExaminationCertificateByVin
            productEventName = "TECI"

            this@HistoryFragment.start(this, null)
        }
    }

    private fun openTechnicalInspection(output: NajiInquiryHistoryDetailOutput) {
        TechnicalInspectionResultFragment().apply {
            source = "history"
            this.output = output.detail.technicalExaminationCertificateInquiry
            productEventName = "TECI"

            this@HistoryFragment.start(this, null)
        }
    }

    /**
     * Older third-party insurance type: the result comes straight from the Naji detail rather than
     * being rebuilt as in the second-version flow.
     */
    private fun openThirdPartyInsuranceResult(output: NajiInquiryHistoryDetailOutput) {
        ThirdPartyInsuranceResultFragment().apply {
            source = "history"
            thirdPartyInsuranceResult = output.detail.thirdPartyInsuranceInquiry
            productEventName = "TPII"
            eventReferer = "history"

            this@HistoryFragment.start(this, null)
        }
    }

    private fun getEndUserVehicleTaxBillPaymentHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserVehicleTaxBillPaymentHistoryDetail(
            GetEndUserVehicleTaxBillPaymentHistoryDetailInput(id)
        ) { output ->
            openVehicleTaxPaymentHistory(output)
        }
    }

    /**
     * Sets the output and the delete callback but no payment id. The event name is read through a
     * chain of non-null properties.
     */
    private fun openVehicleTaxPaymentHistory(output: VehicleTaxBillPaymentHistoryDetailOutput?) {
        if (output != null) {
            VehicleTaxPaymentHistoryDetailsFragment().let {
                it.setOutput(output)
                it.onDeleteItemCallback = reloadData
                it.setProductEventName(
                    output.paymentObject.inquiry.productEventNameAbbreviationByInquiryType.name
                )
                start(it, null)
            }
        }
    }

    private fun callGetEndUserVehicleTaxBillSettlementCertificateHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserVehicleTaxBillSettlementCertificateHistoryDetail(
            GetEndUserVehicleTaxBillSettlementCertificateHistoryDetailInput(id)
        ) { output ->
            showVehicleTaxPaymentHistory(output)
        }
    }

    /**
     * Sets only the output and the event name; neither a payment id nor a delete callback is given
     * to this screen.
     */
    private fun showVehicleTaxPaymentHistory(output: PaymentDetailResponse?) {
        if (output != null) {
            VehicleTaxBillSettlementCertificateHistoryDetailsFragment().apply {
                setOutput(output)
                setProductEventName(
                    output.detail.result.inquiry.productEventNameAbbreviationByInquiryType.name
                )
                this@HistoryFragment.start(this, null)
            }
        }
    }

    private fun getEndUserCarAnnualTollGetSettlementCertificateHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserCarAnnualTollGetSettlementCertificateHistoryDetail(
            GetEndUserCarAnnualTollGetSettlementCertificateHistoryDetailInput(id)
        ) { output ->
            showCarAnnualTollSettlementCertificate(output)
        }
    }

    /**
     * Annual toll settlement certificate screen with the fixed event name CATI_ML; a null output
     * opens nothing.
     */
    private fun showCarAnnualTollSettlementCertificate(output: CarAnnualTollGetSettlementCertificateHistoryDetailOutput?) {
        if (output != null) {
            CarAnnualTollGetSettlementCertificateHistoryDetailsFragment().apply {
                setOutput(output)
                productEventName = "CATI_ML"
                this@HistoryFragment.start(this, null)
            }
        }
    }

    private fun getEndUserCarAnnualTollFileRegisterHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserCarAnnualTollFileRegisterHistoryDetail(
            GetEndUserCarAnnualTollFileRegisterHistoryDetailInput(id)
        ) { output ->
            openCarAnnualTollFileRegister(id, output)
        }
    }

    /**
     * The row's ID is given as historyId, together with the file registration output.
     */
    private fun openCarAnnualTollFileRegister(historyId: Long, output: BillDetailOutput?) {
        if (output != null) {
            CarAnnualTollFileFillingHistoryDetailFragment().apply {
                this.output = output
                this.historyId = historyId
                productEventName = "CATI_REGISTER"
                this@HistoryFragment.start(this, null)
            }
        }
    }

    private fun departureTaxHistory(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserDepartureTaxBillHistoryDetail(
            GetEndUserDepartureTaxBillHistoryDetailInput(id)
        ) { output ->
            departureTaxHistoryResult(output, id)
        }
    }

    /**
     * Unlike the other openers, this starts the screen even when output is null, and passes the
     * possibly null output on.
     */
    private fun departureTaxHistoryResult(output: DepartureTaxBillHistoryDetailOutput?, paymentObjectId: Long) {
        DepartureTaxHistoryDetailsFragment().let {
            it.outputResult = output
            it.paymentObjectId = paymentObjectId
            it.onDeleteItemCallback = reloadData
            start(it, null)
        }
    }

    private fun getEndUserCarTaxInquiryHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserCarTaxInquiryHistoryDetail(
            GetEndUserCarTaxInquiryHistoryDetailInput(id)
        ) { output ->
            showCarTaxResultV2(output)
        }
    }

    /**
     * Second-version car tax: only detail.result reaches the screen, with the event name CTTI.
     */
    private fun showCarTaxResultV2(output: TransactionOutput?) {
        if (output != null) {
            CarTaxResultV2Fragment().apply {
                source = "history"
                setTaxResult(output.detail.result)
                productEventName = "CTTI"

                this@HistoryFragment.start(this, null)
            }
        }
    }

    private fun getEndUserMotorTaxInquiryHistoryDetail(id: Long) {
        ghabzinoApiServer2.simpleCallGetEndUserMotorTaxInquiryHistoryDetail(
            GetEndUserMotorTaxInquiryHistoryDetailInput(id)
        ) { output ->
            showMotorTaxHistory(output)
        }
    }

    /**
     * Second-version motor tax: only detail.result reaches the screen, with the event name MTTI.
     */
    private fun showMotorTaxHistory(output: DetailOutput?) {
        if (output != null) {
            MotorTaxResultV2Fragment().apply {
                source = "history"
                setTaxResult(output.detail.result)
                productEventName = "MTTI"

                this@HistoryFragment.start(this, null)
            }
        }
    }
}
