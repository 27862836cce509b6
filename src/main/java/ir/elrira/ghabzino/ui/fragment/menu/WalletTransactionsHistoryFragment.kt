/*
 * Shows the wallet's transaction reports as a list screen built on BaseResultFragment. onCreate
 * starts a request through ghabzinoApiServer1, and its callback hands the report list on. A
 * non-empty list is put on the base's result RecyclerView through a ResultRowAdapter. An empty
 * list hides that RecyclerView and shows the insider no-result icon and text instead.
 */
package ir.elrira.ghabzino.ui.fragment.menu

import android.view.LayoutInflater
import android.view.View
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.networking.simpleCallGetWalletTransactionReports
import unnamed.Inquiry as InquiryHistory
import unnamed.InsiderContentBinding
import unnamed.ResultRowAdapter
import unnamed.TransactionReport
import unnamed.TransactionReportList
import unnamed.setupLayoutManager

class WalletTransactionsHistoryFragment: BaseResultFragment<InsiderContentBinding>() {
    override fun initInsiderView(insiderContentBinding: InsiderContentBinding) {
    }

    override val binder: (LayoutInflater) -> InsiderContentBinding
        get() = InsiderContentBinding::inflate

    override val editIvVisibility: Boolean
        get() = false

    override val hasResultRvInitialized: Boolean
        get() = true

    override val inquiryHistory: InquiryHistory?
        get() = null

    override fun onConfirmAndContinueBtnClicked() {
    }

    override fun onCreate() {
        super.onCreate()
        // The fetch starts as soon as the fragment is created. initInsiderView does nothing, so
        // the list is filled only from this request's callback.
        getNajiServiceTransactionReports()
    }

    override val paymentDetailsVisibility: Boolean
        get() = false
    override val totalPaymentAmount: Long?
        get() = null

    private fun getNajiServiceTransactionReports() {
        ghabzinoApiServer1.simpleCallGetWalletTransactionReports {
            onTransactionReportsLoaded(it)
        }
    }
private fun onTransactionReportsLoaded(transactionReportListObject: TransactionReportList?) {
    // A null report object is ignored, so neither the list nor the no-result views are touched.
    transactionReportListObject?.let {
        initNajiChargeWalletHistoryItems(it.TransactionReports)
    }
}
    private fun initNajiChargeWalletHistoryItems(results: List<TransactionReport>) {
        if (results.isEmpty()){
            mainContentViewBinding.resultRv.visibility = View.GONE
            // The base keeps the insider views out of the layout on a list screen: they are added
            // here, where the empty result shows them.
            mainContentViewBinding.llInsiderContentContainer.apply {
                visibility = View.VISIBLE
                if (insiderContentBinding.root.parent == null) addView(insiderContentBinding.root)
            }
            insiderContentBinding.apply {
                noResultIcon.visibility = View.VISIBLE
                noResultText.visibility = View.VISIBLE
            }
        }else{
            // Hides the no-result views in case an earlier empty result showed them, before the
            // adapter fills the list.
            insiderContentBinding.apply {
                noResultIcon.visibility = View.GONE
                noResultText.visibility = View.GONE
            }
            mainContentViewBinding.resultRv.apply {
                setupLayoutManager()
                adapter =
                    ResultRowAdapter(results, null, 8)
            }
        }

    }

}
