/*
 * Shows the result of a freeway toll inquiry held in result. On create, it marks every group and
 * every bill as selected. It fills the totals list from result.bills and fills the group list from
 * groupByBills. It also passes the summed amount of the grouped bills to the basket section. The
 * basket button sends the uniqueID of every grouped bill to generalOnlineBillPay, so result must
 * be assigned before onCreate runs.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.annotation.SuppressLint
import android.view.LayoutInflater
import helper.updateAddBillToBasketSection
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.InsiderTrafficFinesBinding
import ir.elrira.ghabzino.model.api.FreewayTollBillInquiryOutput
import ir.elrira.ghabzino.model.api.SelectionState
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.ui.adapter.KeyValueAdapter
import ir.elrira.ghabzino.ui.adapter.NotSelectableFreeWayCategoryTollsAdapter
import ir.elrira.ghabzino.ui.base.legacy.BaseResultFragment
import ir.elrira.whygoogle.helper.b
import ir.elrira.whygoogle.helper.f
import ir.elrira.whygoogle.helper.g
import ir.elrira.whygoogle.helper.n

class FreewayTollBillsResultFragment() : BaseResultFragment<InsiderTrafficFinesBinding>() {
    /**
     * Every override reads this value, and when it is null onCreate sets no adapters.
     */
    var result: FreewayTollBillInquiryOutput? = null

    override val binder: (LayoutInflater) -> InsiderTrafficFinesBinding =
        InsiderTrafficFinesBinding::inflate

    override val insiderLayoutId = R.layout.insider_traffic_fines

    override val product = "FREEWAY_TOLL"

    /**
     * This stays null until result is assigned.
     */
    override val inquiryHistory get() = result?.inquiry

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()

        // Every group and every bill in it starts out selected
        result?.groupByBills?.forEach {
            it.selected = SelectionState.CHECKED
            it.bills.forEach { bill ->
                bill.selected = true
            }
        }

        // The totals list is only shown when there is at least one bill
        result?.bills?.firstOrNull()?.fee?.let {
            binding.amountRv.n()
            binding.amountRv.g()
            binding.amountRv.adapter = KeyValueAdapter(
                listOf(
                    KeyValue("مجموع پرداختی", result?.bills?.sumOf { it.amount }?.toLong()?.b()),
                    KeyValue("جمع کارمزد", result?.bills?.sumOf { it.fee }?.toLong()?.b()),
                    KeyValue(result?.bills?.lastOrNull()?.description ?: "", null)
                )
            )
        }

        insiderBinding.apply {
            finesRcl.n()
            finesRcl.b()
            finesRcl.adapter = result?.let { output ->
                var totalAmount = 0L

                output.groupByBills?.map { it.bills }?.flatten()?.let { bills ->
                    bills.forEach { totalAmount += it.amount }
                    binding.addBillToBasketBtn.updateAddBillToBasketSection(totalAmount)
                }

                NotSelectableFreeWayCategoryTollsAdapter(output.groupByBills ?: listOf())
            }

            selectLl.f()
        }
    }

    override fun onAddBillToBasketClicked() {
        // Every grouped bill is paid, whatever its selected flag holds. When groupByBills is null,
        // no payment call is made.
        result?.groupByBills?.map { it.bills }?.flatten()?.map { it.uniqueID }
            ?.let { generalOnlineBillPay(it, "FreewayTollBillInquiry") }
    }


    override fun topCenterText(): String? = null
    override fun topLeftText(): String? = "هزینه کل عوارض: ${result?.totalAmount?.b()}"
    override fun topRightText(): String? = "تعداد عوارض: ${result?.totalCount}"


}
