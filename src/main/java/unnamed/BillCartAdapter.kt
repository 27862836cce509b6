package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import ir.elrira.ghabzino.databinding.RowBillBasketBinding
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

/**
 * The bills of the cart: each row shows the bill's type, its inquiry's name and its amount; its
 * remove text hands the bill, its inquiry and its amount to onRemove.
 */
class BillCartAdapter(
    bills: List<QueueItem>,
    private val onRemove: (QueueItem, Inquiry?, Long?) -> Unit
) : CommonAdapter<QueueItem, RowBillBasketBinding>(bills) {

    /** The rows shown; setting it shows the new list on the next notify. */
    var itemsForFiltering: List<QueueItem>
        get() = itemsToView
        set(value) {
            itemsToView = value
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowBillBasketBinding
        get() = RowBillBasketBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<QueueItem, RowBillBasketBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            selectTypeCb.gone()
            selectCb.gone()
            statusRl.gone()
            billTypeTv.text = item.bill?.billTypeShowName
            nameTv.text = item.inquiry?.title
            amountTv.text = item.bill?.amount?.formatPriceToman("ریال")
            removeBillTv.text = "حذف"
            removeBillTv.setOnClickListener { onRemove(item, item.inquiry, item.bill?.amount) }
        }
    }
}
