/*
 * Displays a mobile bill inquiry result whose mid term and final term become selectable cycles,
 * and keeps the bottom bar's amount in step with the selected one. initInsiderView names the terms
 * and adds them to cycleItems. It then preselects a payable one and gives the list to the adapter,
 * whose selection callback reaches onCycleSelected. The isSelected flags in cycleItems are the
 * shared state read by the confirm handler, prepareBillForPayment and totalPaymentAmount.
 */
package ir.elrira.ghabzino.ui.fragment.result

import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import unnamed.BillBinder
import unnamed.BillBottomBinding
import unnamed.BillListAdapter2
import unnamed.CommunicationBill
import unnamed.InsiderContentBinding
import unnamed.ResultBase
import unnamed.StringIds
import unnamed.bind
import unnamed.changeVisibility
import unnamed.isMCI
import unnamed.setSpanText

abstract class MobileBillResultFragment : BaseResultFragment<InsiderContentBinding>(), AnalyticsEvents.BillEvents {
    override val binder get() = BillBinder.binder

    /**
     * Source of both terms and of the inquiry, read in onCreate and initInsiderView; while it is
     * null, both do nothing and inquiryHistory is null.
     */
    var communicationBillOutput: ResultBase? = null
    open val onBillDetailsClicked: ((isMidTerm: Boolean) -> Unit)? = null
    open val onBillImageDownloadClicked: ((isMidTerm: Boolean) -> Unit)? = null
    override var eventReferer: String? = "inquiry"
    /**
     * The adapter gets this same list, mid term first, and selection lives in each item's
     * isSelected flag.
     */
    var cycleItems: MutableList<CommunicationBill> = mutableListOf()

    /**
     * JvmName is needed because the property's own accessors already take the JVM names
     * getCommunicationBillOutput and setCommunicationBillOutput.
     */
    @JvmName("setCommunicationBillOutputOf")
    fun setCommunicationBillOutput(communicationBillOutput: ResultBase?) {
        this.communicationBillOutput = communicationBillOutput
    }

    @JvmName("communicationBillOutputOf")
    fun getCommunicationBillOutput(): ResultBase? {
        return communicationBillOutput
    }


    abstract fun onPaymentBtnClicked()

    /**
     * Shows at most one bottom layout: hasPrice comes from the mid term when it exists, else the
     * final term, and the final term's isCreditor picks which. E.g. with a priced mid term,
     * isCreditor false shows finalTermLayout, while no final term hides both.
     */
    private fun initBaseView() {
        (bottomContentViewBinding as? BillBottomBinding)?.apply {
            if (communicationBillOutput != null) {
                with(communicationBillOutput!!) {
                    // A mid term, when present, decides whether there is a price to show
                    var hasPrice = finalTerm != null && (finalTerm?.formattedAmount != null)
                    if (midTerm != null) hasPrice = midTerm?.formattedAmount != null
                    finalTermLayout.changeVisibility(
                        hasPrice && finalTerm?.isCreditor == false)
                    midTermLayout.changeVisibility(
                        hasPrice && finalTerm?.isCreditor == true)
                }
            }
        }
    }

    override val cartIconVisibility: Boolean
        get() = super.cartIconVisibility

    override fun onCreate() {
        initBaseView()
        super.onCreate()
    }

    override val inquiryHistory get() = communicationBillOutput?.inquiry

    override fun initInsiderView(insiderContentBinding: InsiderContentBinding) {
        with(insiderContentBinding) {
            if (communicationBillOutput != null) {
                with(communicationBillOutput!!) {
                    midTerm?.apply {
                        // For an MCI inquiry the mid term is labelled as current debt instead of
                        // mid term.
                        cycleName = if (inquiry?.isMCI() == true) {
                            getString(StringIds.current_debt)
                        } else {
                            getString(StringIds.mid_term)
                        }
                    }

                    finalTerm?.apply {
                        cycleName = getString(StringIds.final_term)
                    }

                    midTerm?.let { cycleItems.add(it) }
                    finalTerm?.let { cycleItems.add(it) }

                    // Preselect the payable final term, otherwise the payable mid term
                    cycleItems.firstOrNull { it.isValidForPayment && it.isFinalTerm }?.let { finalTerm ->
                        finalTerm.isSelected = true
                        // If neither term is payable, nothing is selected and the button is not
                        // enabled here; an unpayable final term with a payable mid term selects
                        // the mid term.
                        enableContinueBtn(true)
                    } ?: kotlin.run {
                        cycleItems.firstOrNull { it.isValidForPayment && it.isMidTerm }
                            ?.let { midTerm ->
                                midTerm.isSelected = true
                                enableContinueBtn(true)
                            }
                    }

                    with(list) {
                        bind()
                        adapter = BillListAdapter2(
                            cycleItems = cycleItems,
                            isBillInquiryType = inquiry?.type,
                            onDownloadButtonClicked = onBillImageDownloadClicked,
                            onDetailsButtonClicked = onBillDetailsClicked,
                        ) {
                            onCycleSelected(it)
                        }
                    }
                }
            }
        }
        // With no selection or no amount the bottom views keep their text.
        cycleItems.firstOrNull { it.isSelected }?.formattedAmount?.apply {
            (bottomContentViewBinding as? BillBottomBinding)?.amountView?.setSpanText(this)
            (bottomContentViewBinding as? BillBottomBinding)?.totalAmountView?.setSpanText(this)
        }
    }

    /**
     * Returns without effect when nothing is selected or billToPay is null. The item tag is the
     * abbreviation name plus a suffix, e.g. name abc with a mid term gives abc_midTerm, any other
     * cycle _endTerm.
     */
    fun prepareBillForPayment() {
        cycleItems.firstOrNull { it.isSelected }?.apply {
            if (billToPay == null) return
            val abbreviations = (if (communicationBillOutput?.inquiry?.productEventNameAbbreviationByInquiryType?.name != null) communicationBillOutput?.inquiry?.productEventNameAbbreviationByInquiryType?.name else "") + if (isMidTerm) "_midTerm" else "_endTerm"
            addBillToCart(
                billToPay = billToPay!!,
                items = arrayOf(abbreviations),
                inquiryId = communicationBillOutput?.inquiry?.ID,
            )
        }
    }

    open fun onCycleSelected(isMidTerm: Boolean) {
        // Amounts come from communicationBillOutput, not cycleItems; a null amount leaves the
        // bottom views unchanged.
        val amount = if (isMidTerm) communicationBillOutput?.midTerm?.formattedAmount else communicationBillOutput?.finalTerm?.formattedAmount
        amount?.apply {
            (bottomContentViewBinding as? BillBottomBinding)?.amountView?.setSpanText(this)
            (bottomContentViewBinding as? BillBottomBinding)?.totalAmountView?.setSpanText(this)
        }
    }

    override fun onConfirmAndContinueBtnClicked() {
        // With no selected cycle this reports the end-term event; onPaymentBtnClicked follows
        // either way.
        if (cycleItems.firstOrNull { it.isSelected }?.isMidTerm == true) {
            reportConfirmMidTermEvent(productEventNameAbbreviation)
        } else {
            reportConfirmEndTermEvent(productEventNameAbbreviation)
        }
        onPaymentBtnClicked()
    }

    /**
     * Zero when nothing is selected or the selected amount is null.
     */
    override val totalPaymentAmount: Long?
        get() = cycleItems.firstOrNull { it.isSelected }?.let { item ->
            item.amount
        } ?: 0
}
