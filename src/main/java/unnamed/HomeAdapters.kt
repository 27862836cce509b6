/*
 * Holds the home screen's two list adapters and the callback interface that the product tiles
 * report through. ProductsAdapter filters its products by the catalog's default status when it is
 * built, then again once the cached server config arrives. Each bind applies the default status
 * first and then lets a config entry with the same name override it. BannerAdapter loads each
 * banner's image and routes a tap by the prefix of its link.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import databinding.RowSectionsBannerItemBinding
import ir.elrira.ghabzino.databinding.RowProductsItemBinding
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.dial
import ir.elrira.whygoogle.helper.openUrl

/** A row's action: its code, an argument that goes with it, the view, the row's item and position. */
interface RecyclerViewLongClickListener<T> {
    /**
     * ProductsAdapter always calls this with actionCode 1 and a null transferArg.
     */
    fun onClickItemActionCode(actionCode: Int, transferArg: Any?, itemView: View, item: T, position: Int)
}

/**
 * The home section's product tiles. A tap reports action 1 with the product. Products whose default
 * status or the config's status is "Removed" are left out; "Disable" dims the tile and stops taps.
 */
class ProductsAdapter(
    private val activity: BaseActivity<*>,
    products: List<Product>,
    private val itemBackgroundTint: Int?,
    private val action: RecyclerViewLongClickListener<Product>
) : CommonAdapter<Product, RowProductsItemBinding>(products) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowProductsItemBinding
        get() = RowProductsItemBinding::inflate

    init {
        // Runs before the config is known, so products whose default status is Removed are hidden
        // from the start.
        filterItems { BillProductCatalog.getDefaultProductStatus(it.name) != "Removed" }
        // Only names whose Value is exactly Removed are excluded. When ServiceStatusList is null,
        // removed is null and the filter below keeps every product.
        activity.cacheServer2.configCache.getApiResult { config ->
            val removed = config.ServiceStatusList?.filter { it.Value == "Removed" }?.map { it.Key }
            filterItems { product -> removed?.contains(product.name)?.not() ?: true }
        }
    }

    override fun onBindViewHolder(holder: CommonViewHolder<Product, RowProductsItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            titleTv.text = item.title
            productIv.setImageResource(item.icon)
            // With no tint given, the layout's own background tint stays.
            itemBackgroundTint?.also { colorId ->
                productIv.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, colorId))
            }
            // Any status other than exactly Disable counts as enabled. The tooltip shows only on
            // an enabled tile whose tooltip text is not empty.
            fun setProductStatus(status: String, tooltip: String?) {
                val enabled = status != "Disable"
                tooltipTv.visibility = if (enabled && !tooltip.isNullOrEmpty()) View.VISIBLE else View.GONE
                tooltipTv.text = tooltip
                productIv.alpha = if (enabled) 1F else 0.5F
                titleTv.alpha = if (enabled) 1F else 0.5F
                holder.itemView.isEnabled = enabled
            }
            // Sets every status field from the default first, with no tooltip, so a recycled
            // holder loses the previous product's look. The config callback may then overwrite it.
            setProductStatus(BillProductCatalog.getDefaultProductStatus(item.name), null)
            activity.cacheServer2.configCache.getApiResult { config ->
                config.ServiceStatusList?.firstOrNull { it.Key == item.name }?.let {
                    // A null Value becomes an empty string, which counts as enabled.
                    setProductStatus(it.Value.orEmpty(), it.Description)
                }
            }
            holder.itemView.setOnClickListener {
                // Reports the item's index in items, found by indexOf (-1 when absent), rather
                // than the bound position in itemsToView.
                action.onClickItemActionCode(1, null, it, item, items.indexOf(item))
            }
        }
    }
}

/**
 * The home banners: each its image; a tap opens its link, a web address, "fragment:<old screen
 * class name>" or "call:<number>", and reports "slider_<event>_clicked".
 */
class BannerAdapter(private val activity: BaseActivity<*>, banners: List<Banner>) :
    CommonAdapter<Banner, RowSectionsBannerItemBinding>(banners) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowSectionsBannerItemBinding
        get() = RowSectionsBannerItemBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<Banner, RowSectionsBannerItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        holder.mainView.bannerIv.apply {
            loadImage(item.Image, this)
            setOnClickListener {
                // The event is logged on every tap, even when the link is null or matches no
                // prefix.
                AnalyticsLogger.logEvent("slider_${item.FirebaseEvent}_clicked")
                item.Link?.apply {
                    // startsWith("http") also matches https links. A link with none of the three
                    // prefixes does nothing.
                    if (startsWith("http")) {
                        openUrl(this, activity)
                    } else if (startsWith("fragment:")) {
                        // replace drops every occurrence of the prefix, not only the leading one.
                        // An unknown screen name gives null, and nothing is started.
                        activity.getTargetFragmentByOldFragmentName(replace("fragment:", ""))?.let { activity.start(it) }
                    } else if (startsWith("call:")) {
                        dial(replace("call:", ""), activity)
                    }
                }
            }
        }
    }
}
