/*
 * Shows the park toll bills from an inquiry output in a selectable list and keeps a count label, a
 * select-all checkbox, a totals list and the pay button in step with the selection. Row clicks and
 * the select-all checkbox both change isSelected on the bills held in output and then call
 * updateButtonAmount, which rebuilds everything shown from those flags. The bills list is read
 * when onCreate builds the adapter, so output has to be set before that. The pay button hands the
 * selected bills' uniqueIDs to the base class's payment call.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.InsiderTrafficFinesBinding
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.api.VehicleParkTollBillInquiryOutput
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.ui.adapter.KeyValueAdapter
import ir.elrira.ghabzino.ui.adapter.ParkTollBillAdapter
import ir.elrira.ghabzino.ui.base.legacy.BaseResultFragment
import ir.elrira.whygoogle.helper.addDivider
import ir.elrira.whygoogle.helper.formatAmount
import ir.elrira.whygoogle.helper.makeVisible
import ir.elrira.whygoogle.helper.verticalSetup

class ParkTollResultFragment : BaseResultFragment<InsiderTrafficFinesBinding>() {
    var output: VehicleParkTollBillInquiryOutput? = null

    override fun onCreate() {
        super.onCreate()
        insiderBinding.finesRcl.apply {
            verticalSetup()
            addDivider()
            // When output or its bills are null, no adapter is set and the list stays empty.
            adapter = output?.bills?.let {
                // viewId is the id of the clicked view inside the bill row
                ParkTollBillAdapter(it) { bill, viewId: Int, position: Int ->
                    when (viewId) {
                        // Only clicks on the topLl view toggle selection, and clicks on any other
                        // view id are ignored.
                        R.id.topLl -> {
                            bill?.isSelected = !bill!!.isSelected
                            // The row is redrawn so it shows its new state, and then the totals
                            // are rebuilt.
                            insiderBinding.finesRcl.adapter?.notifyItemChanged(position)
                            updateButtonAmount()
                        }
                    }
                }
            }
        }
        // Copies the checkbox's state after the click to every bill. Any row may have changed, so
        // the whole list is refreshed.
        insiderBinding.selectAllCb.setOnClickListener {
            output?.bills?.forEach { bill ->
                bill.isSelected = insiderBinding.selectAllCb.isChecked
            }
            updateButtonAmount()
            insiderBinding.finesRcl.adapter?.notifyDataSetChanged()
        }
        binding.amountRv.verticalSetup()
        // The first call makes the summary match any bills that were already selected in output.
        updateButtonAmount()
    }


    fun updateButtonAmount() {
        insiderBinding.selectedCountTv.text =
            "${output?.bills?.count { it.isSelected }} از ${output?.bills?.size} عوارض انتخاب شده"
        // The checkbox is checked only when the counts match, so 3 of 3 is checked and 2 of 3 is
        // not. An empty list also matches, because 0 equals 0.
        insiderBinding.selectAllCb.isChecked =
            output?.bills?.count { it.isSelected } == output?.bills?.size
        output?.bills?.filter { it.isSelected }?.let { selectedBills ->
            if (selectedBills.isNullOrEmpty()) {
                binding.amountRv.adapter = null
                binding.addBillToBasketBtn.text = "پرداخت"
                binding.addBillToBasketBtn.isEnabled = false
            } else {
                binding.amountRv.makeVisible()
                // The rows are the sum of amount, the sum of fee, and the first selected bill's
                // description with no value. For example, amounts 10000 and 5000 give 15000,
                // formatted.
                binding.amountRv.adapter = KeyValueAdapter(
                    listOf(
                        KeyValue("مجموع پرداختی", selectedBills.sumOf { it.amount }.formatAmount()),
                        KeyValue("جمع کارمزد", selectedBills.sumOf { it.fee }.formatAmount()),
                        KeyValue(selectedBills.firstOrNull()?.description ?: "", null)
                    )
                )
                // The button total comes from totalAmount, a field separate from the amount and
                // fee summed above.
                binding.addBillToBasketBtn.text = "پرداخت ${selectedBills.sumOf { it.totalAmount }.formatAmount()}"
                binding.addBillToBasketBtn.isEnabled = true
            }
        }
    }


    override fun onAddBillToBasketClicked() {
        output?.bills?.filter { it.isSelected }?.let {

            // Passes the selected bills' uniqueIDs and a fixed inquiry-type string to the base
            // class.
            generalOnlineBillPay(it.map { it.uniqueID }, "CarTollBillInquiry")
        }
    }

    override val binder: (LayoutInflater) -> InsiderTrafficFinesBinding
        get() = InsiderTrafficFinesBinding::inflate

    override val inquiryHistory: InquiryHistory?
        get() = output?.inquiry

    override val product: String
        get() = "PARK_TOLL"
}
