/*
 * Shows a traffic-fines inquiry result as a selectable list and turns the chosen fines into
 * payment-queue entries. The base result fragment reads header texts, product and inquiry history
 * from this class, so result and the other fields must be set before onCreate builds the list.
 * Each selection change reported by FinesAdapter updates the counter text, the select-all toggle
 * and the confirm button. Confirming adds the selected fines to the payment queue and then opens
 * the basket, and back handling depends on source.
 */
package ir.elrira.ghabzino.ui.fragment.result

import unnamed.AnalyticsLogger
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import ir.elrira.whygoogle.helper.hasValue as isNotNullOrEmpty
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.InsiderTrafficFinesBinding
import ir.elrira.ghabzino.model.api.InquiryHistory
import unnamed.QueueObject
import ir.elrira.ghabzino.model.api.TrafficFinesDetail
import ir.elrira.ghabzino.model.api.TrafficFinesInquiryOutput
import ir.elrira.ghabzino.ui.adapter.FinesAdapter
import ir.elrira.ghabzino.ui.base.legacy.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.YesNoBottomSheet
import ir.elrira.ghabzino.ui.fragment.basket.BillBasketFragment
import ir.elrira.whygoogle.helper.applyListStyle
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.makeVerticallyScrolling

class TrafficFinesResultFragment : BaseResultFragment<InsiderTrafficFinesBinding>() {
    override val binder: (LayoutInflater) -> InsiderTrafficFinesBinding
        get() = InsiderTrafficFinesBinding::inflate
    override val insiderLayoutId: Int
        get() = R.layout.insider_traffic_fines
    /**
     * A null attachedProduct yields an empty product string.
     */
    override val product: String
        get() = attachedProduct ?: ""

    var result: TrafficFinesInquiryOutput? = null

    var attachedProduct: String? = null
    var source: String? = null
    /**
     * Defaults to false; only when it is true, source is "history" and the description is
     * non-empty does confirming ask for approval first.
     */
    var paymentWarning: Boolean? = false
    var paymentWarningDescription: String? = null

    override val inquiryHistory: InquiryHistory? get() = result?.inquiry

    override fun topLeftText() = "هزینه کل جرائم: ${result?.totalAmount?.formatAmount()}"

    override fun topCenterText(): String? = null

    override fun topRightText() = "تعداد جرائم: ${result?.totalValidForPaymentCount}"

    override fun onAddBillToBasketClicked() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        AnalyticsLogger.logEvent("seeFinesScreen")
        insiderBinding.apply {
            finesRcl.makeVerticallyScrolling()
            finesRcl.applyListStyle()
            // If result or its details list is null, no adapter is attached and the confirm button
            // is left as the base class set it.
            finesRcl.adapter = result?.let { output ->
                binding.btnConfirm.isEnabled = false
                // Select-all is only usable when at least one fine can be paid
                btnValidateAllFines.isEnabled =
                    output.details?.find { it.paymentStatus == "ValidForPayment" } != null
                tvTrafficFinesSelection.text = "صفر از ${output.totalValidForPaymentCount} جریمه انتخاب شده"
                output.details?.let { details ->
                    FinesAdapter(
                        mainActivity(),
                        details
                    ) { selectedTrafficFines ->
                        btnValidateAllFines.isChecked = selectedTrafficFines.size == output.totalValidForPaymentCount.toInt()
                        tvTrafficFinesSelection.text = "${selectedTrafficFines.size} از ${output.totalValidForPaymentCount} جریمه انتخاب شده"
                        binding.btnConfirm.isEnabled = selectedTrafficFines.isNotEmpty()
                        // The listener is replaced on every selection change, so it always
                        // captures the most recent selected list.
                        binding.btnConfirm.setOnClickListener {
                            if (source == "history" && paymentWarning == true && paymentWarningDescription.isNotNullOrEmpty()) {
                                YesNoBottomSheet(mainActivity(), paymentWarningDescription!!, {
                                    addToBillBasketBasedOnSelectedTrafficFines(output, selectedTrafficFines)
                                }).show()
                            } else {
                                addToBillBasketBasedOnSelectedTrafficFines(output, selectedTrafficFines)
                            }
                        }
                    }
                }
            }
            // Returning true consumes every touch, so the toggle never flips itself; on ACTION_UP
            // its current state decides between deselectAll and selectAll, and any new checked
            // state comes from the adapter callback.
            btnValidateAllFines.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) if (btnValidateAllFines.isChecked) {
                    AnalyticsLogger.logEvent("deselectAllFines")
                    (finesRcl.adapter as? FinesAdapter)?.deselectAll()
                } else {
                    AnalyticsLogger.logEvent("selectAllFines")
                    (finesRcl.adapter as? FinesAdapter)?.selectAll()
                }
                true
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // For an inquiry source, back is consumed at once; the rules sheet appears once basic info
        // is returned, and the real back action runs only if the user agrees.
        if (source == "inquiry") {
            cache.rahvarBasicInfo.getApiResult { output ->
                YesNoBottomSheet(mainActivity(), output.backRules, {
                    super.onBackPressed()
                }).show()
            }

            return true
        }

        return super.onBackPressed()
    }

    fun addToBillBasketBasedOnSelectedTrafficFines(output: TrafficFinesInquiryOutput, list: List<TrafficFinesDetail>) {
        addBillToBasket(output, list)
    }

    private fun addBillToBasket(output: TrafficFinesInquiryOutput, list: List<TrafficFinesDetail>? = null) {
        // Each selected fine becomes one queue entry that also carries the inquiry ID; if
        // paymentQueue is null nothing is added and no navigation happens.
        mainActivity().paymentQueue?.addBills(list!!.map { bill ->
            QueueObject(bill.billID, output.inquiry.ID, bill.paymentID, bill.amount)
        }) {
            navigateTo(BillBasketFragment())
        }
    }

}
