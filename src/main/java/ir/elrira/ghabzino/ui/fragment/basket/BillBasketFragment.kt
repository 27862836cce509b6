/*
 * Shows the user's payment basket: it fetches the current payment queue from the host activity,
 * lists its bills sorted by inquiry type, and switches the layout between empty and filled states.
 * When the basket has bills it requests the payment gateway list, shows it in a grid and keeps the
 * choice in the gateway items' select flags, which getSelectedGatewayId reads back. Pay either
 * dials the first payable bill's USSD code for the offline gateway or requests a payment link and
 * opens it through handleVPN. An edit mode reported through ediModeChanges swaps the pay controls
 * for cancel and delete buttons. Deleting sends the selected bills to the queue and redraws the
 * screen through updateQueue.
 */
package ir.elrira.ghabzino.ui.fragment.basket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.google.gson.reflect.TypeToken
import extension.setPaymentAmount
import extension.setPriceInPersian
import helper.CallIntentHelper
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentBillBasketBinding
import ir.elrira.ghabzino.model.api.BillToPay
import ir.elrira.ghabzino.model.api.GetPaymentGatewayListInput
import unnamed.PaymentGatewayHolder as GetPaymentGatewayListOutput
import ir.elrira.ghabzino.model.api.GetPaymentQueuePaymentLinkInput
import unnamed.PaymentGateway
import unnamed.PaymentQueue
import unnamed.PaymentQueueBase as PaymentQueueOutput
import ir.elrira.ghabzino.model.constant.getProductSimpleName
import ir.elrira.ghabzino.model.constant.performActionOnProductClick
import ir.elrira.ghabzino.ui.adapter.BankAdapter
import ir.elrira.ghabzino.ui.adapter.BillBasketAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.SelectProductBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.YesNoBottomSheet
import ir.elrira.ghabzino.ui.fragment.roots.HistoryFragment
import ir.elrira.ghabzino.ui.fragment.roots.MainFragment
import ir.elrira.ghabzino.ui.fragment.roots.MenuFragment
import ir.elrira.ghabzino.ui.fragment.roots.MyBillsFragment
import ir.elrira.whygoogle.helper.addDivider
import ir.elrira.whygoogle.helper.dialUssd
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.isVisible
import ir.elrira.whygoogle.helper.openUrl
import ir.elrira.whygoogle.helper.persianDigit
import ir.elrira.whygoogle.helper.setGridLayout
import ir.elrira.whygoogle.helper.setLinearLayout
import ir.elrira.whygoogle.helper.setVisible
import ir.elrira.whygoogle.helper.show
import ir.elrira.whygoogle.helper.slide
import unnamed.AnalyticsLogger

class BillBasketFragment : AyanFragment<FragmentBillBasketBinding>() {

    /**
     * Handed to BillBasketAdapter so the adapter can report edit-mode switches; onCreate also
     * invokes it once with false to set the initial non-edit layout before any data arrives.
     */
    val ediModeChanges: (isEdit: Boolean) -> Unit = EdiModeListener()
    
    private inner class EdiModeListener : (Boolean) -> Unit {
        override fun invoke(isEditMode: Boolean) {
            updateEditModeViews(isEditMode)
        }
        
        private fun updateEditModeViews(isEditMode: Boolean) {
            binding.actionsLl.slide()
            binding.payBtn.setVisible(!isEditMode)
            // The gateway row shows only outside edit mode and when the basket list has at least
            // one item; before an adapter exists (the first call from onCreate) the count falls
            // back to 0, so the row starts hidden.
            binding.ipgLl.setVisible(!isEditMode && (binding.basketRv.adapter?.itemCount ?: 0) > 0)
            binding.addNewBillLl.setVisible(!isEditMode)
            // The gateway grid is collapsed on every mode switch, so it reopens only through a tap
            // on ipgLl.
            binding.bankRv.hide()
            binding.cancelBtn.setVisible(isEditMode)
            binding.deleteBtn.setVisible(isEditMode)
            // Re-set on each mode switch; setOnClickListener replaces the earlier listener rather
            // than adding another.
            binding.addNewBillLl.setOnClickListener { handleAddNewBillClick(it) }
        }
        
        private fun handleAddNewBillClick(view: View) {
            AnalyticsLogger.logEvent("AddNewBillBtn")
            // The picked product key is routed through ProductSelectionHandler.
            SelectProductBottomSheet(
                this@BillBasketFragment,
                true,
                ProductSelectionHandler(this@BillBasketFragment)
            ).show()
        }
    }
    
    private class ProductSelectionHandler(
        private val billBasketFragment: BillBasketFragment
    ) : (String) -> Unit {
        override fun invoke(product: String) {
            val billBasketMainActivity = billBasketFragment.mainActivity()
            // Traffic fines keep the current back stack; other products return to the active root tab
            if (product != "TRAFFIC_FINES") {
                // Tab positions 0 to 3 map to the four root fragments; any other position pops
                // nothing and leaves the back stack as it is.
                when (AyanFragment.getSelectedTabPosition()) {
                    0 -> billBasketFragment.popTo(MenuFragment::class.java)
                    1 -> billBasketFragment.popTo(MyBillsFragment::class.java)
                    2 -> billBasketFragment.popTo(HistoryFragment::class.java)
                    3 -> billBasketFragment.popTo(MainFragment::class.java)
                }
            }

            AnalyticsLogger.logEvent("basket_add_new_${getProductSimpleName(product)}_bill")
            // The older product routing opens the screen from this one (its host-taking form, which
            // also took the "BillBasket" referer for the traffic-fines sheet, takes the older shell's host).
            product.performActionOnProductClick(
                billBasketFragment
            )
        }
    }

    /**
     * Receives the queue fetched in getCurrentBasket; a null queue reaches showQueue and ends in
     * the empty-basket layout.
     */
    private inner class CurrentBasketCallback : (PaymentQueueOutput?) -> Unit {
        override fun invoke(data: PaymentQueueOutput?) {
            showQueue(data)
        }
    }
    
    private inner class GatewayListResponseHandler(
        private val billBasketFragment: BillBasketFragment,
        private val selectedQueueObjectsCount: Long
    ) : (WrappedPackage<*, GetPaymentGatewayListOutput>) -> Unit {
        override fun invoke(responsePackage: WrappedPackage<*, GetPaymentGatewayListOutput>) {
            // A response without parameters returns early, leaving the label and any earlier
            // gateway adapter unchanged.
            val response = responsePackage.response?.parameters ?: return
            // If the label already has text, it becomes the name of the gateway the server marked
            // as selected (null when none is marked); if it is empty, the fixed label is shown
            // instead.
            billBasketFragment.binding.gateWayTv.text = if (billBasketFragment.binding.gateWayTv.text.isNotEmpty()) {
                response.paymentGatewayList.firstOrNull { it.select }?.gatewayShowName
            } else {
                "به انتخاب قبضینو"
            }

            // Offline payment (gateway id 20000) is offered only for a single bill
            if (selectedQueueObjectsCount == 1L && !CallIntentHelper.isCallBlocked(
                    billBasketFragment.mainActivity()
                )
            ) {
                // The offline entry is appended on the client to the server's own list object and
                // starts unselected, so it is picked only by a user tap; it is offered only when
                // CallIntentHelper reports calls as not blocked, since that path dials a USSD
                // code.
                val offlinePayment = PaymentGateway(
                    20000,
                    "پرداخت آفلاین",
                    "پرداخت آفلاین",
                    false
                )
                response.paymentGatewayList.add(
                    offlinePayment
                )
            }

            // The listener gets the same response object, so it clears and sets select flags on
            // the items of this very list.
            billBasketFragment.binding.bankRv.adapter = BankAdapter(
                billBasketFragment.mainActivity(),
                response.paymentGatewayList,
                GatewaySelectListener(response, billBasketFragment)
            )
        }
    }
    
    private inner class GatewaySelectListener(
        private val gatewayList: GetPaymentGatewayListOutput,
        private val billBasketFragment: BillBasketFragment
    ) : (PaymentGateway?, Int, Int) -> Unit {
        override fun invoke(view: PaymentGateway?, position: Int, rate: Int) {
            // A null item is ignored, leaving the current selection as it was.
            view?.let { item ->
                gatewayList.paymentGatewayList.forEach { it.select = false }
                item.select = true
                billBasketFragment.binding.gateWayTv.text = item.gatewayShowName
                // A full refresh is used so the previously selected cell redraws as unselected
                // too.
                billBasketFragment.binding.bankRv.adapter?.notifyDataSetChanged()
                
                // Read back through the adapter; for example, choosing the offline entry yields
                // 20000 and logs offlinePaymentSelected.
                val paymentMethod = billBasketFragment.getSelectedGatewayId()
                AnalyticsLogger.logEvent(if (paymentMethod == 20000L) "offlinePaymentSelected" else "onlinePaymentSelected")
                
                billBasketFragment.binding.paymentLl.slide()
                billBasketFragment.binding.bankRv.hide()
            }
        }
    }
    
    private inner class PaymentLinkCallback : (WrappedPackage<*, PaymentQueueOutput>) -> Unit {
        override fun invoke(paymentLink: WrappedPackage<*, PaymentQueueOutput>) {
            // Without parameters nothing is opened and no error is shown here.
            val response = paymentLink.response?.parameters ?: return
            // Opening the link is wrapped as an action and handed to handleVPN rather than run
            // directly.
            handleVPN(OpenPaymentLinkAction(response))
        }
    }
    
    private inner class OpenPaymentLinkAction(private val paymentQueueOutput: PaymentQueueOutput) : () -> Unit {
        override fun invoke() {
            // A queue with no paymentLink opens nothing.
            paymentQueueOutput.paymentLink?.let {
                it.openUrl(requireContext())
            }
        }
    }
    
    private inner class QueueUpdateHandler : (PaymentQueueOutput?) -> Unit {
        override fun invoke(queue: PaymentQueueOutput?) {
            // Used after deletion: views and list are refreshed from the returned queue, then edit
            // mode is switched off.
            updateQueue(queue)
            (binding.basketRv.adapter as? BillBasketAdapter)?.editMode = false
        }
    }
    
    private inner class BasketViewsUpdater(
        private val output: PaymentQueueOutput?,
        private val billBasketFragment: BillBasketFragment
    ) : (FragmentBillBasketBinding) -> Unit {
        override fun invoke(view: FragmentBillBasketBinding) {
            // A null queue leaves every view as it was.
            val output = output ?: return
            billBasketFragment.binding.ipgLl.setVisible(output.totalBillsCount > 0)
            billBasketFragment.updateBasketBadge(output)
            // Pay is enabled whenever queueObjects is non-null, including an empty list.
            view.payBtn.isEnabled = output.queueObjects != null
            // The total is converted with toInt before formatting, and its digits pass through
            // persianDigit.
            view.totalPayableAmountTv.setPriceInPersian(output.totalAmount.toInt()) { it.persianDigit("") }
            view.billsCountTv.text = output.totalBillsCount.toString()
            view.payBtn.setPaymentAmount(output.totalAmount)
            // The empty layout is applied here as well because updateQueue reaches this code
            // without going through showQueue's empty check.
            if (output.queueObjects.isNullOrEmpty()) {
                billBasketFragment.setupEmptyBasketView()
            }

            // Gateways are fetched again on every update; a count of exactly 1 is what adds the
            // offline entry.
            if (output.totalBillsCount > 0) {
                billBasketFragment.getPaymentGateWays(
                    output.queueID,
                    output.totalBillsCount
                )
            }

            // The listener captures this output, so each update replaces it with one bound to the
            // newer queue.
            view.payBtn.setOnClickListener {
                AnalyticsLogger.logEvent("basketPayBtn")
                val paymentMethod = billBasketFragment.getSelectedGatewayId()
                // Offline path: the first bill whose paymentStatus is "ValidForPayment" is used;
                // with none, or with a null USSDCode, the tap does nothing.
                if (paymentMethod == 20000L) {
                    // Handle offline payment
                    val bill = output.queueObjects?.firstOrNull { bill ->
                        bill.bill?.paymentStatus == "ValidForPayment"
                    }?.bill ?: return@setOnClickListener
                    bill.USSDCode?.let { code -> code.dialUssd(billBasketFragment.context) }
                } else {
                    // Any other id goes to the payment-link request, including 0 when no gateway
                    // is selected.
                    billBasketFragment.getPaymentLink(
                        billBasketFragment.getSelectedGatewayId(),
                        output.queueID
                    )
                }
            }
        }
    }
    
    /**
     * A stateless object, so the same instance is reused on every empty-state switch.
     */
    private object EmptyBasketViewsSetup : (FragmentBillBasketBinding) -> Unit {
        override fun invoke(binding: FragmentBillBasketBinding) {
            binding.emptyBasketLl.show()
            binding.basketRv.hide()
            
            // Cloning the current constraints first means only the top anchor of addNewBillLl
            // changes, moving it under the empty placeholder.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.mainCl)
            constraintSet.connect(
                R.id.addNewBillLl,
                ConstraintSet.TOP,
                R.id.emptyBasketLl,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.applyTo(binding.mainCl)
        }
    }
    
    private object NotEmptyBasketViewsSetup : (FragmentBillBasketBinding) -> Unit {
        override fun invoke(binding: FragmentBillBasketBinding) {
            binding.emptyBasketLl.hide()
            binding.basketRv.show()
            
            // Same as the empty case, but addNewBillLl is anchored under the bill list instead.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.mainCl)
            constraintSet.connect(
                R.id.addNewBillLl,
                ConstraintSet.TOP,
                R.id.basketRv,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.applyTo(binding.mainCl)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBillBasketBinding
        get() = FragmentBillBasketBinding::inflate

    /**
     * If the activity has no paymentQueue, nothing is fetched and the screen stays in its initial
     * layout.
     */
    private fun getCurrentBasket() {
        mainActivity().paymentQueue?.fetch(CurrentBasketCallback())
    }

    private fun showQueue(currentQueueObject: PaymentQueueOutput?) {
        // A null queue and a null bill list are both treated as an empty basket.
        val billList = currentQueueObject?.queueObjects ?: arrayListOf()
        if (billList.isEmpty()) {
            setupEmptyBasketView()
            return
        }
        setupNotEmptyBasketView()

        // compareValues orders null inquiry types before non-null ones, and sortedWith is stable,
        // so bills with the same type keep the server's order.
        binding.basketRv.adapter = BillBasketAdapter(this,
            billList.sortedWith(
                Comparator { a, b ->
                    compareValues(
                        a.inquiry?.type, b.inquiry?.type
                    )
                }), ediModeChanges
        )
        
        // update fills totals and starts the gateway fetch; updatePaymentMethod then sets the pay
        // label only when there is no link.
        update(currentQueueObject)
        updatePaymentMethod(currentQueueObject)
    }

    /**
     * The bill count goes into the request and is also kept for the response handler, which uses
     * it to decide on the offline entry.
     */
    fun getPaymentGateWays(queueID: Long, selectedQueueObjectsCount: Long) {
        val data = GetPaymentGatewayListInput(queueID, selectedQueueObjectsCount)
        executeGatewayListAction(data, selectedQueueObjectsCount)
    }
    
    private fun executeGatewayListAction(data: GetPaymentGatewayListInput, selectedQueueObjectsCount: Long) {
        val api = ghabzinoApi2
        // Only a success handler is registered for this call.
        val status = AyanCallStatus<GetPaymentGatewayListOutput> {
            success(GatewayListResponseHandler(this@BillBasketFragment, selectedQueueObjectsCount))
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid token is refreshed first and the call is made once the refresh is done
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<GetPaymentGatewayListOutput>() {},
                        status,
                        "GetPaymentGatewayList",
                        data,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                return
            }
        }
        api.callSite(
            object : TypeToken<GetPaymentGatewayListOutput>() {},
            status,
            "GetPaymentGatewayList",
            data,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }

    fun getPaymentLink(selectedGatewayId: Long, queueID: Long) {
        val data = GetPaymentQueuePaymentLinkInput(selectedGatewayId, queueID)
        executePaymentLinkAction(data)
    }
    
    /**
     * Follows the same refresh-then-call pattern as the gateway request, here for
     * GetPaymentQueuePaymentLink.
     */
    private fun executePaymentLinkAction(data: GetPaymentQueuePaymentLinkInput) {
        val api = ghabzinoApi2
        val status = AyanCallStatus<PaymentQueueOutput> {
            success(PaymentLinkCallback())
        }
        val defaultBaseUrl = api.defaultBaseUrl
        // An invalid token is refreshed first and the call is made once the refresh is done
        if (!api.checkTokenValidation(api.getUserToken?.invoke()) && api.refreshToken != null) {
            if (!api.getUserToken?.invoke().isNullOrEmpty()) {
                api.refreshToken?.invoke(api.getUserToken?.invoke()) {
                    api.callSite(
                        object : TypeToken<PaymentQueue>() {},
                        status,
                        "GetPaymentQueuePaymentLink",
                        data,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                return
            }
        }
        api.callSite(
            object : TypeToken<PaymentQueue>() {},
            status,
            "GetPaymentQueuePaymentLink",
            data,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }

    /**
     * Returns 0 when the grid adapter is not yet a BankAdapter or no gateway is selected.
     */
    fun getSelectedGatewayId(): Long {
        return (binding.bankRv.adapter as? BankAdapter)?.items?.firstOrNull {
            it.select
        }?.gatewayID ?: 0L
    }

    /**
     * Called once from onCreate, so each button gets a single listener for the fragment's life.
     */
    private fun setupActions() {
        binding.cancelBtn.setOnClickListener {
            (binding.basketRv.adapter as? BillBasketAdapter)?.editMode = false
        }
        binding.deleteBtn.setOnClickListener {
            // Deletion runs only after the user confirms in the yes/no sheet.
            YesNoBottomSheet(
                mainActivity(), "آیا می\u200cخواهید قبض\u200cهای انتخاب\u200cشده را حذف کنید؟",
                {
                    mainActivity().paymentQueue?.deleteBills(
                        (binding.basketRv.adapter as? BillBasketAdapter)?.getSelectedItems()?.mapNotNull { it.bill }?.map {
                            BillToPay(
                                it.billID, it.paymentID
                            )
                        }, QueueUpdateHandler()
                    )
                },
            ).show()
        }
        // Each tap flips the gateway grid between shown and hidden.
        binding.ipgLl.setOnClickListener {
            binding.paymentLl.slide()
            binding.bankRv.setVisible(!binding.bankRv.isVisible())
        }
    }

    private fun setupEmptyBasketView() {
        accessViews(EmptyBasketViewsSetup)
    }

    private fun setupNotEmptyBasketView() {
        accessViews(NotEmptyBasketViewsSetup)
    }

    private fun update(output: PaymentQueueOutput?) {
        accessViews(BasketViewsUpdater(output, this))
    }

    private fun updatePaymentMethod(output: PaymentQueueOutput?) {
        // When a link exists the current button text is kept.
        if (output?.paymentLink == null) {
            binding.payBtn.text = "پرداخت"
        }
    }

    /**
     * The setter ignores its value, so the title stays fixed.
     */
    override var pageTitle: String
        get() = "سبد قبض"
        set(value) {

        }

    /**
     * Back first leaves edit mode and consumes the event; only outside edit mode does it fall
     * through to the default handling.
     */
    override fun onBackPressed(): Boolean {
        if ((binding.basketRv.adapter as? BillBasketAdapter)?.editMode == true) {
            (binding.basketRv.adapter as? BillBasketAdapter)?.editMode = false
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Listeners and layout managers are set before the fetch so the callbacks find a ready list;
     * ediModeChanges(false) sets the non-edit controls first.
     */
    override fun onCreate() {
        super.onCreate()
        AnalyticsLogger.logEvent("seeBasketScreen")
        setupActions()
        binding.bankRv.setGridLayout(3)
        binding.basketRv.setLinearLayout()
        binding.basketRv.addDivider(R.drawable.divider)
        ediModeChanges.invoke(false)
        getCurrentBasket()
    }

    /**
     * The basket icon is hidden while the basket itself is shown.
     */
    override fun showBasketIcon(): Boolean {
        return false
    }

    /**
     * Unlike showQueue, this keeps the existing adapter and passes it the new items in server
     * order without sorting them again.
     */
    fun updateQueue(queue: PaymentQueueOutput?) {
        update(queue)
        updatePaymentMethod(queue)
        (binding.basketRv.adapter as BillBasketAdapter?)?.updateItems(queue?.queueObjects ?: arrayListOf())
    }
}
