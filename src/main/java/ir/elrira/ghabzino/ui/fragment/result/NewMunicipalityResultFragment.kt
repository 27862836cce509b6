/*
 * Shows the result of a Tehran municipality toll inquiry. If `output` is set, it lists the owner's
 * details, binds the first bill to the fee view and lists every bill. Tapping a bill flips its
 * selection, redraws that row and recomputes the totals. Selection lives only in the bill objects
 * shown by the adapter. Both the totals and the payment call read it back from the adapter.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.view.LayoutInflater
import billview.bind
import databinding.FragmentNewMunicipalityResultBinding
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.api.TehranMunicipalityDirectTollBillInquiryOutput
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.ui.adapter.HighlightedEvenRowsAdapter
import ir.elrira.ghabzino.ui.adapter.KeyValueAdapter
import ir.elrira.ghabzino.ui.adapter.NewMunicipalityAdapter
import ir.elrira.ghabzino.ui.base.legacy.BaseResultFragment
import ir.elrira.whygoogle.helper.formatCurrency
import ir.elrira.whygoogle.helper.setupDivider
import ir.elrira.whygoogle.helper.setupVertical
import ir.elrira.whygoogle.helper.show
import unnamed.amount
import unnamed.description
import unnamed.fee
import unnamed.totalAmount
import unnamed.uniqueID

class NewMunicipalityResultFragment : BaseResultFragment<FragmentNewMunicipalityResultBinding>() {

    override val product: String = "TEHRAN_MUNICIPALITY_TOLL"
    override val binder: (LayoutInflater) -> FragmentNewMunicipalityResultBinding
        get() = FragmentNewMunicipalityResultBinding::inflate

    /**
     * Must be assigned before onCreate. If it is null, no list, adapter or button state is set up.
     */
    var output: TehranMunicipalityDirectTollBillInquiryOutput? = null

    override val inquiryHistory: InquiryHistory?
        get() {
            return output?.Inquiry
        }

    override fun onCreate() {
        super.onCreate()
        output?.let {
            binding.amountRv.setupVertical()
            insiderBinding.headerRv.setupVertical()
            insiderBinding.billsRv.setupVertical()
            insiderBinding.billsRv.setupDivider()
            insiderBinding.headerRv.adapter = HighlightedEvenRowsAdapter(
                mutableListOf(
                    KeyValue("نام مالک", it.FullName),
                    KeyValue("مساحت", it.Area),
                    KeyValue("طبقه", it.Floor),
                    KeyValue("آدرس", it.Address)
                )
            )
            // Receives null when the inquiry returned no bills.
            insiderBinding.insiderFee.bind(it.bills.firstOrNull())
            // The toggle turns a null or false flag into true and true into false. So the first
            // tap always selects the bill.
            insiderBinding.billsRv.adapter =
                NewMunicipalityAdapter(it.bills) { obj, _, pos ->
                    obj?.isSelected = obj?.isSelected != true
                    (insiderBinding.billsRv.adapter)?.notifyItemChanged(pos)
                    updateAmount()
                }
            // Sets the initial button state, which covers bills that arrive already selected.
            updateAmount()
        }
    }

    // Shows the totals of the selected bills and enables payment when there is something to pay
    private fun updateAmount() {
        // Reading from the adapter means the result is null if billsRv holds any other adapter
        // type.
        val data = (insiderBinding.billsRv.adapter as? NewMunicipalityAdapter)
            ?.itemsToView?.filter { it.isSelected }
        val dataSum = data?.sumOf { it.totalAmount }

        binding.amountRv.apply {
            // Zero covers both no selection and selected bills whose totals add to zero. Either
            // way payment stays disabled. For example, selecting bills with totalAmount 1000 and
            // 2500 gives 3500, which enables the button and puts the formatted 3500 in its label.
            if (dataSum != null && dataSum != 0L) {
                val itemss = mutableListOf(
                    KeyValue("مجموع پرداختی", data?.sumOf { it.amount }?.formatCurrency()),
                    KeyValue("جمع کارمزد", data?.sumOf { it.fee }?.formatCurrency()),
                    KeyValue(data?.firstOrNull()?.description ?: "", null)
                )
                adapter = KeyValueAdapter(itemss)
                show()
                with(binding.buttonAddToBasket) {
                    isEnabled = true
                    text = "پرداخت ${dataSum.formatCurrency()}"
                }
            } else {
                // Clears the rows but leaves amountRv's visibility as it was.
                adapter = null
                with(binding.buttonAddToBasket) {
                    text = "پرداخت"
                    isEnabled = false
                }
            }
        }
    }

    /**
     * Sends the uniqueID of each selected bill, in list order, under a fixed inquiry name. Nothing
     * is sent only when the adapter is not a NewMunicipalityAdapter.
     */
    override fun onAddBillToBasketClicked() {
        ((insiderBinding.billsRv.adapter as? NewMunicipalityAdapter)
            ?.itemsToView?.filter { it.isSelected }?.map { it.uniqueID })?.let {
            generalOnlineBillPay(
                it,
                "TehranMunicipalityDirectTollBillInquiry"
            )
        }
    }
}
