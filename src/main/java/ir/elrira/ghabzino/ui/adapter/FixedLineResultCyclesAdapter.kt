/*
 * Lists the bill cycles of a communication bill, each with a selection checkbox, an amount, a
 * status stamp, an expandable details panel and a bill-image button. Tapping a payable cycle makes
 * it the only selected cycle and reports its isMidTerm through onSelected. Opening the details
 * panel fetches extended data from the server. For MCIMobileBillInquiry an OTP request comes first
 * and may show an OTP sheet, while other types call the fixed-line extended inquiry; the resulting
 * rows fill a nested HighlightedKeyValueAdapter and expand the panel. The bill-image button either
 * hands off to onBillImageClicked or fetches a PDF URL and opens it.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import helper.TextStyleHelper
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.databinding.RowFixedLineCycleBinding
import ir.elrira.ghabzino.model.api.inquiry.bills.FixedLineBillInquiryGetBillImage
import ir.elrira.ghabzino.model.api.inquiry.bills.FixedLineExtendedBillInquiry
import ir.elrira.ghabzino.model.api.inquiry.bills.MciExtendedBillInquiry
import ir.elrira.ghabzino.model.api.inquiry.bills.MciExtendedBillInquiryRequestOtp
import ir.elrira.ghabzino.model.applogic.utils.KeyValue
import ir.elrira.ghabzino.model.applogic.utils.SpanText
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.networking.fixedLineBillInquiryGetBillImage
import ir.elrira.networking.fixedLineExtendedBillInquiry
import ir.elrira.networking.mciExtendedBillInquiry
import ir.elrira.networking.mciExtendedBillInquiryRequestOtp
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.FormatHelper
import ir.elrira.whygoogle.helper.LinkHelper
import ir.elrira.whygoogle.helper.ListHelper
import ir.elrira.whygoogle.helper.ViewHelper
import ir.elrira.whygoogle.helper.resetLayoutManager
import unnamed.CommunicationBill
import unnamed.bind

// Adapter used for the bill cycles of a communication bill inquiry
class FixedLineResultCyclesAdapter(
    private val activity: BaseActivity<*>,
    items: MutableList<CommunicationBill>,
    private val number: String,
    private val inquiryType: String,
    private val onSelected: (isMidTerm: Boolean) -> Unit,
) : MyExpandableItemAdapter<CommunicationBill, RowFixedLineCycleBinding>(items, onItemClickListener = null) {

    /** Set by the older fixed-line result, which opens a cycle's bill image itself (isMidTerm given). */
    private var onBillImageClicked: ((Boolean) -> Unit)? = null

    /**
     * Runs the primary constructor first and then stores the image callback, so rows built this
     * way never make the bill-image server call.
     */
    constructor(
        activity: BaseActivity<*>,
        items: MutableList<CommunicationBill>,
        number: String,
        inquiryType: String,
        onBillImageClicked: (isMidTerm: Boolean) -> Unit,
        onSelected: (isMidTerm: Boolean) -> Unit,
    ) : this(activity, items, number, inquiryType, onSelected) {
        this.onBillImageClicked = onBillImageClicked
    }

    init {
        // No row starts expanded.
        lastExpandedPosition = RecyclerView.NO_POSITION
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowFixedLineCycleBinding =
        RowFixedLineCycleBinding::inflate

    override fun expandViewHandlerId(): Int? = R.id.detailRl

    override val hasRightIndicator: Boolean get() = false

    override val expandedLayoutId: Int get() = R.id.extraInfoRv

    private fun callFixedLineExtendedBillInquiry(
        isMidTerm: Boolean,
        callback: (List<KeyValue>) -> Unit,
    ) {
        // The callback runs only when both the output and its bill are non-null, so otherwise the
        // panel stays closed. The three added rows hold the payment deadline, the bill start date
        // and the bill end date.
        activity.ghabzinoApiServer1.fixedLineExtendedBillInquiry(
            FixedLineExtendedBillInquiry.Input(
                number,
                isMidTerm,
            ),
            done = { output ->
                output?.bill?.let { bill ->
                    bill.extraKeyValue = listOf(
                        KeyValue("مهلت پرداخت", bill.paymentDate),
                        KeyValue("آغاز صورتحساب", bill.previousDate),
                        KeyValue("پایان صورتحساب", bill.currentDate),
                    )
                    callback(bill.getExtraInfoItemsAsKeyValue())
                }
            }
        )
    }

    /**
     * When no OTP was needed, otp stays null and is sent as an empty string.
     */
    private fun callMciExtendedBillInquiry(
        holder: CommonViewHolder<CommunicationBill, RowFixedLineCycleBinding>,
        otp: String? = null,
    ) {
        activity.ghabzinoApiServer1.mciExtendedBillInquiry(
            MciExtendedBillInquiry.Input(
                number,
                otp.orEmpty(),
            ),
            done = { output ->
                output?.bill?.let { bill ->
                    bill.extraKeyValue = listOf(
                        KeyValue("مهلت پرداخت", bill.paymentDate),
                        KeyValue("آغاز صورتحساب", bill.previousDate),
                        KeyValue("پایان صورتحساب", bill.currentDate),
                    )
                    initExtraInfoRv(holder, bill.getExtraInfoItemsAsKeyValue())
                }
            }
        )
    }

    /**
     * Clears every flag, then selects the first cycle whose name matches, so with duplicate names
     * only the first is selected. first throws if no cycle matches. notifyDataSetChanged rebinds
     * every row so each checkbox shows its new isSelected.
     */
    private fun changeSelectedItem(cycleName: String) {
        items.forEach { it.isSelected = false }
        items.first { it.cycleName == cycleName }.isSelected = true
        notifyDataSetChanged()
    }

    private fun initExtraInfoRv(
        holder: CommonViewHolder<CommunicationBill, RowFixedLineCycleBinding>,
        list: List<KeyValue>,
    ) {
        val rv = holder.mainView.extraInfoRv
        rv.resetLayoutManager()
        rv.adapter = HighlightedKeyValueAdapter(list)
        // Goes through the overridden expand method, so the arrow icon changes along with the
        // panel.
        changeExpandAndCollapseStatus(holder, true)
    }

    private fun requestOtp(holder: CommonViewHolder<CommunicationBill, RowFixedLineCycleBinding>) {
        activity.ghabzinoApiServer1.mciExtendedBillInquiryRequestOtp(
            MciExtendedBillInquiryRequestOtp.Input(
                number
            ),
            done = { output ->
                output?.let {
                    // With an OTP required, the code entered in the sheet is passed to the
                    // inquiry. Without one, the inquiry runs with no code. A null output does
                    // nothing.
                    if (output.otpRequired) {
                        val message = SpanText(activity.getString(R.string.otp_sent_to_phone_number, number))
                        EnterOTPBottomSheet(
                            activity,
                            title = "کد تایید را وارد کنید.",
                            description = message,
                            false,
                            onDetachedCallback = {},
                            onConfirmClickListener = {
                                callMciExtendedBillInquiry(holder, it)
                            }
                        ).show()
                    } else {
                        callMciExtendedBillInquiry(holder)
                    }
                }
            }
        )
    }

    override fun changeExpandAndCollapseStatus(
        holder: CommonViewHolder<CommunicationBill, RowFixedLineCycleBinding>,
        hasShown: Boolean,
    ) {
        super.changeExpandAndCollapseStatus(holder, hasShown)
        TextStyleHelper.setDrawable(
            holder.mainView.detailsTv,
            if (hasShown) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CommonViewHolder<CommunicationBill, RowFixedLineCycleBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Registered once per holder, so the item is looked up from adapterPosition when the click
        // happens, because the holder may by then show another row. Nothing happens if safeGet
        // yields no item.
        holder.registerClickListener(holder.mainView.secondValueTv) { view ->
            ListHelper.safeGet(itemsToView, holder.adapterPosition)?.let { item ->
                onBillImageClicked?.let { return@registerClickListener it(item.isMidTerm) }
                activity.ghabzinoApiServer1.fixedLineBillInquiryGetBillImage(
                    FixedLineBillInquiryGetBillImage.Input(
                        number,
                        item.isMidTerm
                    ),
                    done = { output ->
                        AnalyticsEvents.reportEvent(
                            "bill_pdf_download",
                            product = "FLBI"
                        )
                        output?.BillPdfUrl?.let {
                            LinkHelper.open(it, activity)
                        }
                    }
                )
            }
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<CommunicationBill, RowFixedLineCycleBinding>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        val bill = itemsToView[position]
        with(holder.mainView) {
            titleTv.text = bill.cycleName
            // Cycles that are not valid for payment ignore the tap. For a payable cycle the tap
            // also calls performClick on the whole row after updating the selection.
            titleTv.setOnClickListener {
                if (bill.isValidForPayment) {
                    changeSelectedItem(bill.cycleName)
                    onSelected.invoke(bill.isMidTerm)
                    holder.itemView.performClick()
                }
            }
            payableAmountTv.text = FormatHelper.format(bill.amount)
            selectionBox.isChecked = bill.isSelected
            // Returning true consumes every touch, so the checkbox never toggles itself. Only an
            // ACTION_UP on a payable cycle routes to the title click, and the checked state comes
            // from isSelected on the next rebind.
            selectionBox.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && bill.isValidForPayment) {
                    titleTv.performClick()
                }
                true
            }
            bill.paymentStatusShowName?.let {
                // The second argument is true when the cycle is not payable.
                statusStampComponent.bind(it, !bill.isValidForPayment)
            }
            selectionBox.isEnabled = bill.isValidForPayment
            // For example, with "FixedLineBillInquiry" every cycle shows details. With
            // "FixedLineExtendedBillInquiry" or "MCIMobileBillInquiry" only final-term cycles show
            // them, and any other type hides them.
            ViewHelper.changeVisibility(
                detailRl,
                (inquiryType == "FixedLineBillInquiry"
                        || inquiryType == "FixedLineExtendedBillInquiry"
                        || inquiryType == "MCIMobileBillInquiry")
                        && (bill.isFinalTerm || inquiryType == "FixedLineBillInquiry")
            )
            detailRl.setOnClickListener {
                // An open panel collapses without a network call. A closed one fetches fresh data
                // on every open, because nothing is cached.
                if (ViewHelper.isVisible(extraInfoRv)) {
                    changeExpandAndCollapseStatus(holder, false)
                } else {
                    if (inquiryType == "MCIMobileBillInquiry") {
                        // The MCI path sends only the number, not this cycle's isMidTerm.
                        requestOtp(holder)
                    } else
                        callFixedLineExtendedBillInquiry(bill.isMidTerm) {
                            initExtraInfoRv(holder, it)
                        }
                }
            }
        }
    }
}
