/*
 * Shows the progress of a batch of wallet bill payments. The subclass supplies the bills and runs
 * the payments in startPayments, reporting each outcome through onBillPaymentStatusChanges and the
 * end of the batch through onAllBillsPaymentStatusChanges. Each per-bill callback updates its list
 * row and the success or failure counter, and it records successes in successfulPaidBills. That
 * list later feeds the failure and success analytics reports. While isPaymentsProcessing is true,
 * back presses are consumed and navigation is blocked.
 */
package ir.elrira.ghabzino.ui.fragment.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseFragment
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import unnamed.BillHistoryAdapter
import unnamed.BillPaymentData
import unnamed.ColorResources
import unnamed.DrawableResources
import unnamed.FragmentWalletPaymentResultBinding
import unnamed.LaunchMode
import unnamed.MenuEvent
import unnamed.initRecyclerView
import unnamed.setupButton as setButton

abstract class WalletPaymentResultFragment : BaseFragment<FragmentWalletPaymentResultBinding>(),
    AnalyticsEvents.WalletEvents {

    /**
     * Holds only the bills whose payment succeeded, in the order their results arrive. Both
     * analytics reports take the bill types, summed amount and count from it.
     */
    private val successfulPaidBills: MutableList<BillPaymentData> = mutableListOf()

    private var isPaymentsProcessing = false
    var productEventName: String = ""

    override val lockedSwipe = true

    /**
     * Handed to startPayments. It reports a wallet payment-callback failure with the totals of the
     * bills that had succeeded so far, plus the event's failure code and message. For example,
     * successes of 1000 and 2500 report a sum of 3500 and a count of 2.
     */
    private val handleFailure: (MenuEvent) -> Unit = {
        reportPaymentCallbackFailEvent(
            ProductEventNameAbbreviation.getValueOf(productEventName.uppercase()),
            null,
            successfulPaidBills.map { it.billType.orEmpty() }.toTypedArray(),
            successfulPaidBills.sumOf { it.amount },
            successfulPaidBills.size,
            "wallet",
            it.failureCode,
            it.failureMessage
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletPaymentResultBinding
        get() = FragmentWalletPaymentResultBinding::inflate

    override val showToolbar: Boolean
        get() = false

    override val backIconVisibility: Boolean
        get() = false

    override val defaultBackground: Int
        get() = DrawableResources.background_result_full

    override val helpIconVisibility: Boolean
        get() = false

    override val toolbarForegroundTint: Int
        get() = getColor(ColorResources.gray2)

    /**
     * Supplied by the subclass. Its size sets the total counter and it backs the adapter, so the
     * index passed to onBillPaymentStatusChanges is a position in this list.
     */
    abstract val paidBills: List<BillPaymentData>

    override fun onCreate() {
        super.onCreate()

        initMainViews()
        startPayments(handleFailure)
        isPaymentsProcessing = true
    }

    override fun onBackPressed(): Boolean {
        // Both branches return true, so the back press is always consumed. While processing, only
        // a long toast asking the user to wait is shown; otherwise the app navigates to
        // MainFragment.
        return if (isPaymentsProcessing) {
            Toast.makeText(
                mainActivity,
                "لطفا تا پایان فرایند پرداخت منتظر بمانید.",
                Toast.LENGTH_LONG
            ).show()
            true
        } else {
            MainFragment.open(mainActivity, "callback", true, false, LaunchMode.NORMAL)
            return true
        }
    }

    private fun initMainViews() {
        accessViews {
            txtTotal.text = paidBills.size.toString()
            txtSuccessful.text = "0"
            txtFailed.text = "0"
            btnReturn.setButton("بازگشت", false) {
                MainFragment.open(mainActivity, "callback", true, false, LaunchMode.NORMAL)
            }
            rcPaidBills.initRecyclerView()
            rcPaidBills.adapter = BillHistoryAdapter(paidBills)
        }
    }

    private fun updatePaymentsStatus(isPaymentSuccessful: Boolean) {
        accessViews {
            if (isPaymentSuccessful) {
                // The counter is read back from the TextView text and incremented by one, so "2"
                // becomes "3". Text that is not a number leaves the counter unchanged.
                txtSuccessful.text.toString().toIntOrNull()?.let { txtSuccessful.text = (it + 1).toString() }
            } else {
                txtFailed.text.toString().toIntOrNull()?.let { txtFailed.text = (it + 1).toString() }
            }
        }
    }

    abstract fun startPayments(handleFailureCallback: (MenuEvent) -> Unit)

    /**
     * Copies the reported status and failure message onto the adapter item at index, then
     * refreshes that row. It also scrolls to the row, bumps the matching counter and records the
     * bill if it succeeded.
     */
    fun onBillPaymentStatusChanges(billPaymentData: BillPaymentData, index: Int) {
        accessViews {
            rcPaidBills.apply {
                val billHistoryAdapter = adapter as? BillHistoryAdapter

                // If the adapter is not a BillHistoryAdapter, the row is not updated, but
                // scrolling, counting and success tracking still run.
                if (billHistoryAdapter != null) {
                    val paidBill = billHistoryAdapter.items[index]

                    paidBill.paymentStatus = billPaymentData.paymentStatus
                    paidBill.failureMessage = billPaymentData.failureMessage

                    billHistoryAdapter.notifyItemChanged(index)
                }

                rcPaidBills.scrollToPosition(index)
                updatePaymentsStatus(billPaymentData.isPaymentSuccessful())
                if (billPaymentData.isPaymentSuccessful())
                    successfulPaidBills.add(billPaymentData)
            }
        }
    }

    fun onAllBillsPaymentStatusChanges() {
        // Clearing the flag lets the back press leave the screen.
        isPaymentsProcessing = false
        binding.btnReturn.button.isEnabled = true

        // Any exception from the success report is caught and printed, so it cannot undo the
        // completion handling above.
        try {
            reportPaymentCallbackSuccessEvent(
                ProductEventNameAbbreviation.getValueOf(productEventName.uppercase()),
                null,
                successfulPaidBills.map { it.billType.orEmpty() }.toTypedArray(),
                successfulPaidBills.sumOf { it.amount },
                successfulPaidBills.size,
                "wallet"
            )
        }
        catch (ex: Exception){
            ex.printStackTrace()
        }
    }
}
