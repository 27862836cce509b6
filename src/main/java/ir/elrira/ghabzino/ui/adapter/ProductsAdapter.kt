/*
 * Shows product tiles with a title and icon, hides products marked removed, and styles each tile
 * from a status string. A tile first takes the local default status for its name. If the
 * activity's cached basic info later has a matching server entry, that status and its tooltip
 * replace the default. Two init blocks filter the list: the first uses the default statuses, and
 * the second uses the server's list of removed keys.
 */
package ir.elrira.ghabzino.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import helper.getColorCompat
import helper.setState
import helper.tintView
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowProductsItemBinding
import ir.elrira.ghabzino.model.applogic.product.Product
import ir.elrira.ghabzino.model.applogic.product.getDefaultProductStatus
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.adapter.OnItemClickListener
import ir.elrira.whygoogle.helper.gone
import ir.elrira.whygoogle.helper.visibilityOrGone

class ProductsAdapter(
    private val activity: BaseActivity<*>,
    products: List<Product>,
    private val itemBackgroundTint: Int? = null,
    onItemClickListener: (Product?, Int, Int) -> Unit,
) :
    CommonAdapter<Product, RowProductsItemBinding>(products, onItemClickListener) {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowProductsItemBinding
        get() = RowProductsItemBinding::inflate

    init {
        // Runs at construction and drops every product whose default status is "Removed".
        filterItems {
            getDefaultProductStatus(it.name) != "Removed"
        }
    }

    override fun onBindViewHolder(
        holder: CommonViewHolder<Product, RowProductsItemBinding>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            titleTv.text = item.title
            productIv.setImageResource(item.icon)
            // The background tint is applied only when a color id is given.
            itemBackgroundTint?.also { colorId ->
                productIv.backgroundTintList =
                    ColorStateList.valueOf(getColorCompat(colorId))
            }
            productRl.setState(item.isDisabled)
            // "Disable" dims the icon and title to half alpha, hides the tooltip, disables the row
            // and greys the icon. Any other string must undo each of those changes, because a
            // recycled holder may still carry the disabled look.
            fun setProductStatus(productStatus: String, tooltip: String? = null) {

                if (productStatus == "Disable") {
                    tooltipTv.gone()
                    productIv.alpha = 0.5F
                    titleTv.alpha = 0.5F
                    holder.itemView.run {
                        isEnabled = false
                    }
                    productIv.tintView(R.color.gray5)
                } else {
                    // The tooltip shows only when the text is non-null and non-empty.
                    tooltipTv.visibilityOrGone(tooltip.isNullOrEmpty().not())
                    tooltipTv.text = tooltip
                    productIv.alpha = 1F
                    titleTv.alpha = 1F
                    productIv.imageTintList = null
                    productIv.clearColorFilter()
                    holder.itemView.run {
                        alpha = 1F
                        isEnabled = true
                    }
                }
            }
            // The default is applied at once so the tile has a state before any server result
            // arrives.
            setProductStatus(getDefaultProductStatus(item.name))
            getProductStatus(item.name) { status, tooltip ->
                setProductStatus(status, tooltip)
            }
        }
    }

    /**
     * Uses the first entry whose key equals productName. With no match the callback never runs and
     * the default stays. A null value becomes an empty string, which takes the enabled branch.
     */
    private fun getProductStatus(productName: String, callBack: (status: String, tooltip: String?) -> Unit) {
        activity.cacheServer2.basicInfo.getApiResult {
            it.serviceStatusList?.firstOrNull { it.key == productName }?.let {
                callBack.invoke(it.value.orEmpty(), it.description)
            }
        }
    }

    init {
        // Hide the products the server reports as removed
        activity.cacheServer2.basicInfo.getApiResult { basicInfoOutput ->
            filterItems { product ->
                val removedServiceStatusKeys = basicInfoOutput.serviceStatusList?.filter {
                    // For example, entries A→"Removed" and B→"Active" give the list [A], so
                    // product A is filtered out and B is kept.
                    it.value == "Removed"
                }?.map { it.key }
                // When serviceStatusList is null, every product is kept.
                removedServiceStatusKeys?.contains(product.name)?.not() ?: true
            }
        }
    }
}
