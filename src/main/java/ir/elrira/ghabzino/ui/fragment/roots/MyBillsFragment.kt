/*
 * Shows the user's favorite saved inquiries in a list, with open, edit and delete actions on each
 * item and a button for picking a product. On creation the cached inquiry history is loaded,
 * filtered to favorites and sorted by Type. The adapter is built only after a second cached call
 * returns rahvar basic info. Edits and deletions clear the history cache and run the load again.
 * Deletion sends RemoveEndUserInquiryHistoryDetail through ghabzinoApi2.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentMyBillsBinding
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.api.RemoveEndUserInquiryHistoryDetailInput
import ir.elrira.ghabzino.model.constant.performActionOnInquiryHistoryClick
import ir.elrira.ghabzino.model.constant.performActionOnProductClick
import ir.elrira.ghabzino.ui.adapter.SourcePage as InquiryOrigin
import ir.elrira.ghabzino.ui.adapter.NewMyBillsAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.base.ghabzinoApi2
import ir.elrira.ghabzino.ui.bottomSheet.SelectProductBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.YesNoBottomSheet
import ir.elrira.ghabzino.ui.dialog.SaveInquiryDialog
import ir.elrira.whygoogle.fragment.FragmentTransactionAnimation
import ir.elrira.whygoogle.helper.setVisibleOrGone
import ir.elrira.whygoogle.helper.setupRecyclerView
import unnamed.AnalyticsLogger

class MyBillsFragment : AyanFragment<FragmentMyBillsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyBillsBinding
        get() = FragmentMyBillsBinding::inflate

    override fun getFragmentTransactionAnimation(context: Context): FragmentTransactionAnimation? = null


    /**
     * The setter discards its value, so the title always reads the fixed text.
     */
    override var pageTitle: String
        get() = "قبض\u200cهای من"
        set(value) {}

    override fun showBottomNavigation(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Marks bottom tab index 1 as selected before the base class builds the view.
        AyanFragment.setSelectedTabPosition(1)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate() {
        super.onCreate()
        // The recycler is prepared here, and getInquiryHistory later assigns its adapter from a
        // callback.
        binding.recyclerView.setupRecyclerView()
        getInquiryHistory()
    }

    /**
     * Results arrive through callbacks, and cacheReload calls this method again after edits and
     * deletions.
     */
    fun getInquiryHistory() {
        cache.inquiryHistoryCall().getApiResult { response ->
            fun cacheReload() {
                // Clearing first makes the next inquiryHistoryCall fetch fresh data instead of
                // returning the list just shown.
                cache.inquiryHistoryCall().clear()
                getInquiryHistory()
            }

            // A null history becomes an empty list. compareBy orders null Types first, so Types
            // null, B, A come out as null, A, B.
            val inquiryHistoryList =
                (response.inquiryHistory.orEmpty()).sortedWith(compareBy { it.Type })

            // filter keeps the sorted order, so favorites stay grouped by Type.
            val favoriteInquiryHistoryList =
                inquiryHistoryList.filter { it.Favorite }

            // This nested call sets the adapter, while the empty-state view and click listener
            // below are set at once without waiting for it.
            cache.rahvarBasicInfoCall().getApiResult { rahvarBasicInfo ->
                binding.recyclerView.adapter = NewMyBillsAdapter(
                    this@MyBillsFragment,
                    favoriteInquiryHistoryList,
                    rahvarBasicInfo
                ) { inquiryHistory, viewId, position ->
                    when (viewId) {
                        R.id.backView -> {
                            // The position is part of the event name, so position 2 logs
                            // "myBills_2_clicked".
                            AnalyticsLogger.logClickEvent("myBills_${position}_clicked")
                            // Nothing happens when the item or its Type is null.
                            inquiryHistory?.let { it.Type?.performActionOnInquiryHistoryClick(mainActivity(), it) }
                        }

                        R.id.editLl -> {
                            inquiryHistory?.let {
                                SaveInquiryDialog(mainActivity(), it, InquiryOrigin.MY_BILLS) {
                                    // Runs only from the dialog's callback and rebuilds the list
                                    // from fresh data.
                                    cacheReload()
                                }.show()
                            }
                        }

                        R.id.deleteLl -> {
                            // The item is passed on even when null, and removeInquiryHistory then
                            // sends a null input.
                            YesNoBottomSheet(mainActivity(), "آیا مایل به حذف مورد انتخابی هستید؟", {
                                removeInquiryHistory(inquiryHistory) {
                                    cacheReload()
                                }
                            }).show()
                        }
                    }
                }
            }

            binding.apply {
                // The empty-state view is shown only when no favorites remain.
                noBillLl.setVisibleOrGone(favoriteInquiryHistoryList.isEmpty())
                // Each reload sets this listener again, and the new one replaces the old one.
                selectProductView.setOnClickListener {
                    SelectProductBottomSheet(this@MyBillsFragment, false) { product ->
                        product.performActionOnProductClick(this@MyBillsFragment)
                    }.show()
                }
            }
        }
    }

    private fun removeInquiryHistory(
        inquiryHistory: InquiryHistory?,
        onRemove: () -> Unit
    ) {

        // A missing item or ID yields a null input, and the request is still sent.
        val inquiryHistoryId = inquiryHistory?.ID

        // Only success is handled, so the list is not reloaded when removal fails.
        val removeInquiryHistoryFetcher = AyanCallStatus<Void> {
            success {
                onRemove.invoke()
            }
        }

        val removeEndUserInquiryHistoryDetailInput =
            inquiryHistoryId?.let { RemoveEndUserInquiryHistoryDetailInput(it) }

        val ghabzinoApi2 = mainActivity().ghabzinoApi2
        // The base URL is read before any token refresh and used by both request paths.
        val defaultBaseUrl = ghabzinoApi2.defaultBaseUrl

        // An invalid but present token is refreshed first and the request is sent afterwards
        if (!ghabzinoApi2.checkTokenValidation(ghabzinoApi2.getUserToken?.invoke()) &&
            ghabzinoApi2.refreshToken != null
        ) {
            // When the token is null or empty, no refresh is tried and the request goes out
            // directly below.
            if (!ghabzinoApi2.getUserToken?.invoke().isNullOrEmpty()) {
                ghabzinoApi2.refreshToken?.invoke(ghabzinoApi2.getUserToken?.invoke()) {
                    ghabzinoApi2.callSite(
                        object : TypeToken<Void>() {},
                        removeInquiryHistoryFetcher,
                        "RemoveEndUserInquiryHistoryDetail",
                        removeEndUserInquiryHistoryDetailInput,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                // Returning here keeps the request from being sent twice, because the refresh
                // callback sends it.
                return
            }
        }

        // Reached when the token is valid, when no refresh function exists, or when the token is
        // empty.
        ghabzinoApi2.callSite(
            object : TypeToken<Void>() {},
            removeInquiryHistoryFetcher,
            "RemoveEndUserInquiryHistoryDetail",
            removeEndUserInquiryHistoryDetailInput,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }
}
