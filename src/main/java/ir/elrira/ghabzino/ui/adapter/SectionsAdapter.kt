/*
 * Renders the home screen as a vertical list of sections, each drawn as a banner row or a product
 * row chosen by position alone. getItemViewType picks the layout, and getViewInflaterForViewType
 * turns that choice into a binding. onBindViewHolder then matches on the binding and also checks
 * the section's runtime class. A section whose class does not fit its row's layout leaves that
 * row's inner list unset, though a product row still gets its title. Product rows nest a
 * four-column ProductsAdapter whose clicks carry the section's tag, and banner rows nest a
 * horizontal BannersAdapter. A new nested adapter is built on every bind.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.BannerSectionBinding
import databinding.ProductSectionBinding
import ir.elrira.ghabzino.model.applogic.home.BannerSection
import ir.elrira.ghabzino.model.applogic.home.ProductsSection
import ir.elrira.ghabzino.model.applogic.home.Section
import ir.elrira.ghabzino.model.applogic.product.Product
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.adapter.MultiViewTypeAdapter
import ir.elrira.whygoogle.adapter.MultiViewTypeViewHolder
import ir.elrira.whygoogle.helper.setGridLayout
import ir.elrira.whygoogle.helper.setHorizontalLayout

class SectionsAdapter(
    private val activity: BaseActivity<*>,
    sections: List<Section<*>>,
    private val onProductClickListener: (Product, String?) -> Unit
) : MultiViewTypeAdapter<Section<*>>(sections) {

    enum class ViewType {
        BANNER, PRODUCTS
    }

    /**
     * Every view type other than BANNER's ordinal falls back to the product layout.
     */
    override fun getViewInflaterForViewType(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        if (viewType == ViewType.BANNER.ordinal) {
            BannerSectionBinding::inflate
        } else {
            ProductSectionBinding::inflate
        }

    // Only the second section is shown as a banner row
    override fun getItemViewType(position: Int): Int {
        // For example, with sections [A, B, C], B gets the banner layout whatever its class, while
        // A and C get the product layout.
        return if (position == 1) ViewType.BANNER.ordinal else ViewType.PRODUCTS.ordinal
    }

    fun updateSections(newSections: List<Section<*>>) {
        // Both lists point at the same new list, so any narrowed itemsToView is replaced, and
        // every row is rebound.
        items = newSections
        itemsToView = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MultiViewTypeViewHolder<Section<*>>, position: Int) {
        super.onBindViewHolder(holder, position)

        val section = itemsToView[position]
        when (val view = holder.viewBinding) {
            is ProductSectionBinding -> {
                view.titleTv.text = section.title
                if (section is ProductsSection) {
                    // The first row gets a top margin of 30 pixels, and its left and right margins
                    // are forced to 0. Other rows reset the top margin to 0 because holders are
                    // recycled, so a holder that once showed row 0 would otherwise keep the gap.
                    if (position == 0) {
                        view.rowSectionsProductRl.apply {
                            // The cast requires this view to sit directly in the RecyclerView; any
                            // other parent's params would throw ClassCastException.
                            val params = layoutParams as RecyclerView.LayoutParams
                            params.setMargins(0, 30, 0, params.bottomMargin)
                            // Assigning the params back is what requests a new layout; changing
                            // the fields alone would not.
                            layoutParams = params
                        }
                    } else {
                        view.rowSectionsProductRl.apply {
                            val params = layoutParams as RecyclerView.LayoutParams
                            params.topMargin = 0
                            layoutParams = params
                        }
                    }
                    view.productsRv.apply {
                        setGridLayout(this, 4)
                        adapter =
                            ProductsAdapter(activity, section.items,
                                onItemClickListener = { product, _, _ ->
                                    if (product != null) {
                                        onProductClickListener(product, section.tag)
                                    }
                                })
                    }
                }
            }
            is BannerSectionBinding -> {
                if (section is BannerSection) {
                    view.bannersRv.apply {
                        setHorizontalLayout(this)
                        adapter =
                            BannersAdapter(activity, section.items)
                    }
                }
            }
        }
    }
}
