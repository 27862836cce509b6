/*
 * Shows a read-only summary of one GroupByBill: its title, the number of bills, their total amount
 * and a list of the bills. Nothing here can be selected, the expand and collapse row is hidden,
 * and the list uses the non-selectable adapter.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import bottomsheet.BaseBottomSheet
import databinding.BottomSheetFreeWayTollsBinding
import ir.elrira.ghabzino.model.api.GroupByBill
import ir.elrira.ghabzino.ui.adapter.NotSelectableFreeWayTollBillsAdapter
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.setupLinearLayout

class TollCategoryDetailBottomSheet(
    context: Context,
    private val item: GroupByBill
) : BaseBottomSheet<BottomSheetFreeWayTollsBinding>(context) {

    override val bindingInflater: (LayoutInflater) -> BottomSheetFreeWayTollsBinding
        get() = BottomSheetFreeWayTollsBinding::inflate

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        super.setupViews()

        binding.expandCollapseLl.hide()

        // The count is the size of Bills and the total is the sum of each Amount. For example,
        // bills of 1000, 2000 and 3000 give a count of 3 and a total of 6000 before formatting. An
        // empty list gives 0 and 0.
        binding.summaryTv.text =
            "تعداد: " + item.Bills.size + " جمع: " + item.Bills.sumOf { it.Amount }.formatAmount()

        binding.titleTv.text = item.Title

        with(binding.detailTollsRv) {
            setupLinearLayout()
            // The adapter is handed the item's Bills list directly.
            adapter = NotSelectableFreeWayTollBillsAdapter(item.Bills)
        }
    }
}
