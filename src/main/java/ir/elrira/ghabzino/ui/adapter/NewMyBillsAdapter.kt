/*
 * Lists the user's inquiry history as rows showing a description, a value and a type icon.
 * Excluded types are dropped at construction. Once the cached basic info arrives, items whose
 * product was removed are dropped too, along with traffic-fine items while that inquiry is
 * switched off. Each bind asks the cached basic info again and dims and disables rows whose
 * product is disabled. The arrow toggles a halfShow flag stored on the item, which slides the back
 * view by half its width.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowMyBillBinding
import ir.elrira.ghabzino.model.api.GetRahvarBasicInfoOutput
import ir.elrira.ghabzino.model.api.InquiryHistory
import ir.elrira.ghabzino.model.constant.excludedInquiryTypes
import ir.elrira.ghabzino.model.constant.getAllInquiryTypesForAggregatedProducts
import ir.elrira.ghabzino.model.constant.getInquiryTypeIcon
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.animateLayoutChanges
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show

class NewMyBillsAdapter(
    private val parent: AyanFragment<*>,
    items: List<InquiryHistory>,
    rahvarBasicInfoOutput: GetRahvarBasicInfoOutput,
    onItemClickListener: ((item: InquiryHistory?, position: Int, type: Int) -> Unit)?
) : CommonAdapter<InquiryHistory, RowMyBillBinding>(items, onItemClickListener) {

    init {
        // This filter runs first and uses only the constant list, so excluded types are left out
        // whatever the basic info contains.
        itemsToView = itemsToView.filter { !excludedInquiryTypes.contains(it.Type) }
        parent.cache.basicInfo().getApiResult { bi ->
            filterItems {
                // ServiceStatusList entries whose Value is "Removed" are mapped to their product
                // inquiry type and expanded to every inquiry type of aggregated products. The
                // result is true if the item's Type is in that set. A null list gives false.
                val cond1 = bi.ServiceStatusList?.filter { it.Value == "Removed" }?.map { it.Key.getProductInquiryType() }?.flatMap { it.getAllInquiryTypesForAggregatedProducts() }?.contains(it.Type) ?: false
                val cond2 = !rahvarBasicInfoOutput.EnableTrafficFinesInquiry
                // Because && binds tighter than ||, the test below reads cond1 || (cond2 &&
                // cond3). For example, with EnableTrafficFinesInquiry false and Type
                // "AggregateFinesInquiry", the item is dropped even when cond1 is false.
                val cond3 = it.Type == "TrafficFinesInquiry" || it.Type == "AggregateFinesInquiry" || it.Type == "MotorTrafficFinesInquiry"
                // An item is dropped when its product is removed, or when it is a barcode traffic
                // fine while that inquiry is switched off.
                !(cond1 || cond2 && cond3)
            }
        }
    }

    override fun onBindViewHolder(holder: CommonViewHolder<InquiryHistory, RowMyBillBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.mainView.description.text = itemsToView[position].Description
        holder.mainView.valueShowName.text = itemsToView[position].ValueShowName
        holder.mainView.icon.setImageResource(itemsToView[position].Type.getInquiryTypeIcon())
        holder.mainView.divider.layoutParams = holder.mainView.divider.layoutParams.apply {
            // A row of the same Type as the row above gets the thin margin_1 gap, so rows of one
            // type sit together. Other rows get margin_10. Position 0 always gets margin_10, since
            // there is no row above it.
            height = if (position != 0 && itemsToView[position].Type == itemsToView[position - 1].Type) {
                holder.itemView.context.resources.getDimensionPixelSize(R.dimen.margin_1)
            } else {
                holder.itemView.context.resources.getDimensionPixelSize(R.dimen.margin_10)
            }
        }
        // This uses the same mapping as the "Removed" filter, but for "Disable". Matching rows
        // stay in the list but become half transparent, disabled and covered by disableView. The
        // else branch resets all three because holders are reused.
        parent.cache.basicInfo().getApiResult { bi ->
            if (bi.ServiceStatusList?.filter { it.Value == "Disable" }?.map { it.Key.getProductInquiryType() }?.flatMap { it.getAllInquiryTypesForAggregatedProducts() }?.contains(itemsToView[position].Type) ?: false) {
                holder.itemView.alpha = 0.5f
                holder.itemView.isEnabled = false
                holder.mainView.disableView.show()
            } else {
                holder.itemView.alpha = 1f
                holder.itemView.isEnabled = true
                holder.mainView.disableView.hide()
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowMyBillBinding
        get() = RowMyBillBinding::inflate

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<InquiryHistory, RowMyBillBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        with(holder) {
            registerClickListener(mainView.backView)
            registerClickListener(mainView.deleteLl)
            registerClickListener(mainView.editLl)
            registerClickListener(mainView.arrowIv) {
                mainView.root.animateLayoutChanges()
                // When the flag was set, the back view's left margin returns to 0 and the arrow to
                // 0 degrees. Otherwise the margin becomes half the back view's measured width, so
                // a 600 px view gets a 300 px margin, and the arrow turns 180 degrees.
                if (holder.item?.halfShow == true) {
                    holder.item?.halfShow = false
                    with(mainView.backView) {
                        val lp = layoutParams as ConstraintLayout.LayoutParams
                        lp.leftMargin = 0
                        layoutParams = lp
                    }
                    mainView.arrowIv.rotation = 0f
                } else {
                    holder.item?.halfShow = true
                    with(mainView.backView) {
                        val lp = layoutParams as ConstraintLayout.LayoutParams
                        lp.leftMargin = (measuredWidth.toFloat() / 2).toInt()
                        layoutParams = lp
                    }
                    mainView.arrowIv.rotation = 180f
                }
            }
        }
        return holder
    }
}
