/*
 * Lists telecom bills by billing cycle as expandable rows. Touching a payable bill's check box
 * makes that cycle the only selected one, rebinds the list, reports isMidTerm to onSelected and
 * performs a row click. Tapping the detail area collapses an open row. For MCIMobileBillInquiry on
 * a collapsed row, the tap instead asks the owner through startReaderCallback(position) to fetch
 * details. The owner must then call initExtraInfoRv with that position and the key-value list,
 * which fills the nested list and expands the row.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.ComponentCommunicationsResultBinding
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.addComma
import ir.elrira.whygoogle.helper.isVisible
import ir.elrira.whygoogle.helper.setLinearLayoutManager
import ir.elrira.whygoogle.helper.visibleOrGone
import unnamed.CommunicationBill
import unnamed.bind as setStatusStamp
import unnamed.setEndDrawable

class CommunicationsResultAdapter(
    private val activity: BaseActivity<*>,
    items: List<CommunicationBill>,
    private val number: String,
    private val ghabzinoApi: AyanApi,
    private val inquiryType: String,
    private val startReaderCallback: (Int) -> Unit,
    private val onOtpCodeReceived: (String) -> Unit,
    private val onSelected: (Boolean) -> Unit
) :
    MyExpandableItemAdapter<CommunicationBill, ComponentCommunicationsResultBinding>(items, onItemClickListener = null) {

    override fun expandViewHandlerId(): Int? {
        return R.id.detailRl
    }

    override val expandedLayoutId: Int
        get() = R.id.extraInfoRv

    override val hasRightIndicator: Boolean
        get() = false

    init {
        // -1 is no adapter position, so no row is recorded as expanded at start.
        lastExpandedPosition = -1
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<CommunicationBill, ComponentCommunicationsResultBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)

        val item = itemsToView[position]

        holder.mainView.apply {

            monthTv.text = item.cycleName

            priceTv.text = item.amount.addComma()

            checkStatusChb.isChecked = item.isSelected

            // Returning true consumes every touch, so the check box never toggles by itself and
            // its state comes only from item.isSelected on rebind. Acting on ACTION_UP alone
            // handles each tap once.
            checkStatusChb.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    if (item.isValidForPayment) {
                        changeSelectedItem(item.cycleName)
                        onSelected.invoke(item.isMidTerm)
                        holder.itemView.performClick()
                    }
                }
                true
            }

            if (item.paymentStatusShowName != null) {
                statusStampComponent.setStatusStamp(
                    item.paymentStatusShowName!!,
                    !item.isValidForPayment
                )
            }

            checkStatusChb.isEnabled = item.isValidForPayment

            // Simplified, this is visible when inquiryType is one of the three listed types and
            // either the item is final-term or the type is FixedLineBillInquiry. So
            // FixedLineBillInquiry always shows it, FixedLineExtendedBillInquiry and
            // MCIMobileBillInquiry show it only for final-term bills, and other types never do.
            detailRl.visibleOrGone(
                !(
                        (
                                inquiryType != "FixedLineBillInquiry" &&
                                        inquiryType != "FixedLineExtendedBillInquiry" &&
                                        inquiryType != "MCIMobileBillInquiry"
                                ) || (
                                (
                                        !item.isFinalTerm &&
                                                inquiryType != "FixedLineBillInquiry"
                                        )
                                )
                        )
            )

            // A collapsed row expands only via startReaderCallback and initExtraInfoRv, so for the
            // two fixed-line types tapping a collapsed row does nothing here.
            detailRl.setOnClickListener {
                if (extraInfoRv.isVisible) {
                    changeExpandAndCollapseStatus(holder, false)
                } else {
                    if (inquiryType == "MCIMobileBillInquiry")
                        startReaderCallback.invoke(position)
                }
            }


        }

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ComponentCommunicationsResultBinding
        get() = ComponentCommunicationsResultBinding::inflate

    private fun changeSelectedItem(cycleName: String) {

        items.forEach {
            it.isSelected = false
        }

        // first throws if no item has this cycle name; with duplicate names only the first one
        // becomes selected.
        items.first { it.cycleName == cycleName }.isSelected = true

        notifyDataSetChanged()
    }

    override fun changeExpandAndCollapseStatus(
        holder: CommonViewHolder<CommunicationBill, ComponentCommunicationsResultBinding>,
        isExpanding: Boolean
    ) {
        super.changeExpandAndCollapseStatus(holder, isExpanding)
        holder.mainView.apply {
            detailsTv.setEndDrawable(
                if (isExpanding)
                    R.drawable.ic_arrow_up
                else
                    R.drawable.ic_arrow_down
            )
        }
    }


    fun initExtraInfoRv(index: Int, extraInfo: List<KeyValue>) {
        // This returns null for a row not currently laid out, in which case the details are
        // dropped and nothing expands.
        val holder = parentRv?.findViewHolderForAdapterPosition(index)
        if (holder != null) {
            ((holder as? CommonViewHolder<*, *>)?.mainView as? ComponentCommunicationsResultBinding)?.apply {
                extraInfoRv?.apply {
                    setLinearLayoutManager()
                    adapter = HighlightedKeyValueAdapter(extraInfo)
                    (holder as? CommonViewHolder<CommunicationBill, ComponentCommunicationsResultBinding>)?.let {
                        changeExpandAndCollapseStatus(it, true)
                    }
                }
            }
        }
    }

}
