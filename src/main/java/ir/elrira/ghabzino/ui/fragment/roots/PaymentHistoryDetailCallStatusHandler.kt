/*
 * Binds the result of a paged payment history detail request to the history screen. On success it
 * records the page counters on HistoryFragment, replaces or extends fragment.historyList, pushes
 * that list into NewHistoryAdapter and fills in the totals. A delayed check then asks for the next
 * page when the list is too short to scroll. State changes go to the shared common status for the
 * first page and to the local progress bar for later pages.
 */
package ir.elrira.ghabzino.ui.fragment.roots

import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.CallingState
import ir.elrira.ghabzino.model.api.NewGetEndUserPaymentHistoryDetailOutput
import ir.elrira.ghabzino.model.api.PaymentObject
import ir.elrira.ghabzino.ui.adapter.NewHistoryAdapter
import ir.elrira.whygoogle.helper.HandlerHelper
import ir.elrira.whygoogle.helper.NumberHelper
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show
import o8.FragmentHistoryBinding

/**
 * page is the number of the page this call fetched; it decides between replacing and appending,
 * and it decides where state changes are routed.
 */
internal class PaymentHistoryDetailCallStatusHandler(
    private val binding: FragmentHistoryBinding,
    private val fragment: HistoryFragment,
    private val page: Long
) : (AyanCallStatus<NewGetEndUserPaymentHistoryDetailOutput>) -> Unit {
    override fun invoke(status: AyanCallStatus<NewGetEndUserPaymentHistoryDetailOutput>) {
        status.success {
            binding.progressbar.hide()
            // A null response or null parameters leaves the loading flag, the counters and the
            // list untouched.
            it.response?.parameters?.let { output ->
                fragment.loading = false
                fragment.totalPages = output.totalPageCount
                fragment.pageToShow = page
                // Load the next page right away when the list does not fill the screen
                HandlerHelper.postDelayed(20) {
                    if (fragment.shouldPerformEndOfScroll() && binding.recyclerView.computeVerticalScrollRange() < binding.container.measuredHeight) {
                        fragment.performEndOfScroll()
                    }
                }
                if (output.paymentObjects != null) {
                    // Page 1 replaces the list with the response's own list, cast to ArrayList;
                    // later pages append, so page 2 adds its items after page 1's.
                    if (fragment.pageToShow == 1.toLong())
                        fragment.historyList = output.paymentObjects as ArrayList<PaymentObject>
                    else
                        fragment.historyList.addAll(output.paymentObjects.orEmpty())
                } else {
                    // A null list wipes every loaded page, not only this one, and shows a fixed
                    // message.
                    fragment.historyList.clear()
                    fragment.mainActivity().showMessage("\u06cc\u0627\u0641\u062a \u0646\u0634\u062f!")
                }
                // The adapter is cast without a check, so any adapter other than NewHistoryAdapter
                // throws here.
                binding.recyclerView.adapter?.let { adapter ->
                    (adapter as NewHistoryAdapter).replaceWith(fragment.historyList)
                }
                // The totals come from this response alone and overwrite the values shown for
                // earlier pages.
                binding.totalBillsCountText.text = output.totalBillsCount.toString()
                binding.totalAmountText.text =
                    NumberHelper.format(output.totalAmount, "")
            }
        }
        // For example, on page 2 LOADING shows the bar and FAILED hides it, while every state of
        // page 1 goes to the common status.
        status.changeStatus { state ->
            if (page != 1.toLong()) {
                when (state) {
                    CallingState.LOADING -> binding.progressbar.show()
                    CallingState.NOT_USED,
                    CallingState.FAILED,
                    CallingState.SUCCESSFUL -> binding.progressbar.hide()
                    else -> {
                    }
                }
            } else {
                status.ayanCommonCallingStatus?.dispatchChangeStatus(state)
            }
        }
    }

}
