/*
 * Binds each CommunicationBill cycle row (name, formatted amount, payment status, checkbox) and
 * shows or hides the PDF and expand controls according to inquiryType. Tapping the expand area
 * either collapses the detail list or loads extended details into it. For MCIMobileBillInquiry the
 * load starts with requestOtp, which either shows MciRequestOTPDialog, whose entered code feeds
 * inquiryExtended, or calls inquiryExtended at once. inquiryExtended merges the bill's dates with
 * its extraInfo JSON into rows for detailRv. Both network methods first renew an invalid token
 * when a renewer exists, and they share the otpDialog field.
 */
package ir.elrira.ghabzino.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import helper.EmailIntentHelper
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowCycleBinding
import unnamed.BillInquiryOutput
import ir.elrira.ghabzino.model.api.CommunicationBill
import ir.elrira.ghabzino.model.api.FixedLineExtendedBillInquiryInput
import ir.elrira.ghabzino.model.api.MciExtendedBillInquiryInput
import ir.elrira.ghabzino.model.api.MciExtendedBillInquiryRequestOtpInput
import ir.elrira.ghabzino.model.api.MciExtendedBillInquiryRequestOtpOutput
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.dialog.MciRequestOTPDialog
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.collapse
import ir.elrira.whygoogle.helper.expand
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.isExpanded
import ir.elrira.whygoogle.helper.reset
import ir.elrira.whygoogle.helper.setVisible
import org.json.JSONException
import org.json.JSONObject

/**
 * number is put into every request body. inquiryType decides which controls each row shows and
 * which endpoint the expand action calls.
 */
class CycleAdapter(
    items: List<CommunicationBill>,
    val ayanFragment: AyanFragment<*>,
    val inquiryType: String,
    private val number: String,
    onItemClickListener: ((CommunicationBill?, Int, Int) -> Unit)?
) : CommonAdapter<CommunicationBill, RowCycleBinding>(items, onItemClickListener) {
    /**
     * One dialog reference is shared by all rows: requestOtp overwrites it, and a successful
     * inquiryExtended dismisses whichever dialog it points to.
     */
    var otpDialog: MciRequestOTPDialog? = null

    /**
     * Needed because the checkbox touch listener consumes touches and never calls performClick on
     * the checkbox itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: CommonViewHolder<CommunicationBill, RowCycleBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // Only the two fixed-line inquiry types show the PDF icon.
        holder.mainView.downloadPdfIv.setVisible(
            inquiryType == "FixedLineBillInquiry" || inquiryType == "FixedLineExtendedBillInquiry"
        )
        holder.mainView.cycleNameTv.text = itemsToView[position].cycleName
        holder.mainView.amountTv.text = itemsToView[position].amount.formatAmount()
        // Any status other than "ValidForPayment" shows the status row with paymentStatusShowName
        // and disables the checkbox, so that cycle cannot be ticked directly.
        holder.mainView.statusRl.setVisible(itemsToView[position].paymentStatus != "ValidForPayment")
        holder.mainView.selectCb.isEnabled = itemsToView[position].paymentStatus == "ValidForPayment"
        holder.mainView.paymentStatusTv.text = itemsToView[position].paymentStatusShowName
        holder.mainView.expandCollapseLl.setVisible(
            (inquiryType == "FixedLineBillInquiry" || inquiryType == "FixedLineExtendedBillInquiry" || inquiryType == "MCIMobileBillInquiry") && (itemsToView[position].cycleName == "پایان‌دوره" || inquiryType == "FixedLineBillInquiry")
        )
        // Checked state is re-read from the item on each bind because row views are recycled.
        holder.mainView.selectCb.isChecked = itemsToView[position].isSelected
        // Returning true for every event stops the checkbox from toggling itself. On ACTION_UP the
        // tap is forwarded as a click on the whole row, so the box only changes when the row is
        // rebound from isSelected.
        holder.mainView.selectCb.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                holder.itemView.performClick()
            }
            true
        }
    }

    /**
     * Any type not listed maps to an empty endpoint string.
     */
    private fun String.getEndPointByInquiryType() =
        when (this) {
            "MCIMobileBillInquiry" -> "MciExtendedBillInquiry"
            "FixedLineBillInquiry" -> "FixedLineExtendedBillInquiry"
            "FixedLineExtendedBillInquiry" -> "FixedLineExtendedBillInquiry"
            else -> ""
        }

    fun inquiryExtended(
        inquiryType: String,
        holder: CommonViewHolder<CommunicationBill, RowCycleBinding>,
        otpCode: String? = null
    ) {
        val ghabzinoApi = ayanFragment.ghabzinoApi
        val endPoint = inquiryType.getEndPointByInquiryType()
        // For MCIMobileBillInquiry with no otpCode the number is sent with an empty code.
        val requestBody = when (inquiryType) {
            "MCIMobileBillInquiry" -> MciExtendedBillInquiryInput(number, otpCode ?: "")
            else -> FixedLineExtendedBillInquiryInput(
                number,
                holder.mainView.cycleNameTv.text == "میان‌دوره"
            )
        }
        // Only a success handler is defined for this call.
        val callStatus = AyanCallStatus<BillInquiryOutput> {
            success {
                val parameter = it.response?.parameters
                // If parameters are null or of another shape, the success path only dismisses the
                // dialog and flips the arrow.
                val amountOutput = parameter as BillInquiryOutput?
                otpDialog?.dismiss()
                // The arrow turns up even when no bill or extraInfo arrives, while detailRv
                // expands only when extraInfo is present.
                holder.mainView.arrowIv.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                amountOutput?.let { parameter ->
                    val billDetail = parameter.bill
                    billDetail?.extraInfo?.let { extraInfo ->
                        val extraInfoJson = JSONObject()
                        // The three date entries are added first. A key in extraInfo with the same
                        // label then replaces its value, because JSONObject.put overwrites
                        // existing keys.
                        extraInfoJson.put("مهلت پرداخت", billDetail.paymentDate)
                        extraInfoJson.put("آغاز صورتحساب", billDetail.previousDate)
                        extraInfoJson.put("پایان صورتحساب", billDetail.currentDate)
                        val jsonObject = JSONObject(extraInfo)
                        // Each extraInfo key is copied as-is. For example, extraInfo {"x":5}
                        // yields four entries: the three dates plus x=5.
                        jsonObject.keys().forEach {
                            try {
                                val value = jsonObject.get(it)
                                extraInfoJson.put(it, value)
                            } catch (je: JSONException) {
                            }
                        }
                        val jo = extraInfoJson.toString()
                        // Called before expanding so the detail list's size change runs inside the
                        // transition.
                        ayanFragment.delayedTransition()
                        expand(holder.mainView.detailRv)
                        // The list is reset before its adapter is replaced with rows built from
                        // the merged JSON text.
                        holder.mainView.detailRv.reset()
                        holder.mainView.detailRv.isNestedScrollingEnabled = true
                        holder.mainView.detailRv.adapter =
                            HighlightedEvenRowsAdapter(EmailIntentHelper.jsonToRows(jo))
                    }
                }
            }
        }
        val defaultBaseUrl = ghabzinoApi.defaultBaseUrl
        // An invalid token is renewed first and the request is sent once the renewal finishes
        if (!ghabzinoApi.checkTokenValidation(ghabzinoApi.getUserToken?.invoke()) && ghabzinoApi.refreshToken != null) {
            // If the stored token is null or empty, no renewal is attempted and execution falls
            // through to the direct call below.
            if (!ghabzinoApi.getUserToken?.invoke().isNullOrEmpty()) {
                ghabzinoApi.refreshToken?.invoke(ghabzinoApi.getUserToken?.invoke()) {
                    ghabzinoApi.callSite(
                        object : TypeToken<BillInquiryOutput>() {},
                        callStatus,
                        endPoint,
                        requestBody,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                // Returning here keeps the request from being sent twice: once inside the renewal
                // callback and once by the direct call below.
                return
            }
        }
        ghabzinoApi.callSite(
            object : TypeToken<BillInquiryOutput>() {},
            callStatus,
            endPoint,
            requestBody,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }

    /**
     * Called only for MCIMobileBillInquiry rows, before any extended inquiry is sent.
     */
    private fun requestOtp(holder: CommonViewHolder<CommunicationBill, RowCycleBinding>) {
        val ghabzinoApi = ayanFragment.ghabzinoApi
        val requestBody = MciExtendedBillInquiryRequestOtpInput(number)
        val callStatus = AyanCallStatus<MciExtendedBillInquiryRequestOtpOutput> {
            success {
                val parameter = it.response?.parameters
                val responseParsed = parameter as MciExtendedBillInquiryRequestOtpOutput?

                responseParsed?.let {
                    // When a code is required, the dialog's callback receives the typed code and
                    // passes it to inquiryExtended for the same holder.
                    if (responseParsed.OtpRequired) {
                        otpDialog = MciRequestOTPDialog(ayanFragment.mainActivity()) {
                            inquiryExtended(inquiryType, holder, it)
                        }
                        otpDialog?.show()
                    } else {
                        // No code is sent here, so the MCI body carries an empty code.
                        inquiryExtended(inquiryType, holder)
                    }
                }
            }
        }
        val defaultBaseUrl = ghabzinoApi.defaultBaseUrl
        // An invalid token is renewed first and the request is sent once the renewal finishes
        if (!ghabzinoApi.checkTokenValidation(ghabzinoApi.getUserToken?.invoke()) && ghabzinoApi.refreshToken != null) {
            if (!ghabzinoApi.getUserToken?.invoke().isNullOrEmpty()) {
                ghabzinoApi.refreshToken?.invoke(ghabzinoApi.getUserToken?.invoke()) {
                    ghabzinoApi.callSite(
                        object : TypeToken<MciExtendedBillInquiryRequestOtpOutput>() {},
                        callStatus,
                        "MciExtendedBillInquiryRequestOtp",
                        requestBody,
                        null,
                        true,
                        null,
                        defaultBaseUrl
                    )
                }
                return
            }
        }
        ghabzinoApi.callSite(
            object : TypeToken<MciExtendedBillInquiryRequestOtpOutput>() {},
            callStatus,
            "MciExtendedBillInquiryRequestOtp",
            requestBody,
            null,
            true,
            null,
            defaultBaseUrl
        )
    }

    /**
     * Tells CommonAdapter how to inflate each row's binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowCycleBinding =
        RowCycleBinding::inflate

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder<CommunicationBill, RowCycleBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Expand-area clicks toggle the row: an expanded list collapses locally with no network
        // call, and a collapsed one triggers a fetch.
        holder.registerClickListener(holder.mainView.expandCollapseLl) {
            // Ignores taps on a holder that has no item bound yet.
            if (holder.item == null) return@registerClickListener
            if (holder.mainView.detailRv.isExpanded()) {
                holder.mainView.detailRv.collapse()
                holder.mainView.arrowIv.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
            } else {
                if (inquiryType == "MCIMobileBillInquiry") {
                    requestOtp(holder)
                } else {
                    inquiryExtended(inquiryType, holder)
                }
            }
        }
        // The PDF icon is registered without a handler of its own here.
        holder.registerClickListener(holder.mainView.downloadPdfIv)
        return holder
    }
}
