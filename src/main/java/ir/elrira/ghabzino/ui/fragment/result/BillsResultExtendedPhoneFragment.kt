/*
 * Fills the result view with the current bill as the only row of a BillListAdapter, attaching
 * summary rows for name, address and the current and previous reading dates. Nothing is shown when
 * there is no bill.
 */
package ir.elrira.ghabzino.ui.fragment.result

import unnamed.BillListAdapter
import unnamed.BillsResultInsiderBinding
import unnamed.SummaryItem
import unnamed.initRecyclerView

abstract class BillsResultExtendedPhoneFragment : BillsResultExtendedFragment() {
    override fun initInsiderView(insiderContentBinding: BillsResultInsiderBinding) {
        billResultOutput?.bill?.let { bill ->
            val infoList =
                buildList {
                    // The name and address rows are added only when present, while both date rows
                    // are always added.
                    bill.fullName?.let { add(SummaryItem("نام مشترک", it)) }
                    bill.address?.let { add(SummaryItem("آدرس", it)) }
                    add(SummaryItem("تاریخ قرائت کنونی", bill.currentDate))
                    add(SummaryItem("تاریخ قرائت پیشین", bill.previousDate))
                }

            // This replaces any extraKeyValue already on the bill.
            bill.extraKeyValue = infoList
            insiderContentBinding.recyclerView.initRecyclerView()

            // Whether the image row shows depends on showBillImageRowVisibility, and its click
            // leads to onShowBillImageClicked.
            insiderContentBinding.recyclerView.adapter =
                BillListAdapter(
                    mutableListOf(bill),
                    showBillImageRowVisibility,
                    { onShowBillImageClicked(it) })
        }
    }

}
