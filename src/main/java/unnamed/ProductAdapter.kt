package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AttrRes
import ir.elrira.ghabzino.databinding.RowProductsItemBinding
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

/**
 * A grid of products, each its icon on a back tinted with the theme colour itemBackTint names and
 * its title; a tap passes (product, view id, position) to the listener.
 */
class ProductAdapter(
    private val context: Context,
    products: List<ProductModel>,
    @AttrRes private val itemBackTint: Int,
    onItemClickListener: ((ProductModel?, Int, Int) -> Unit)?
) : CommonAdapter<ProductModel, RowProductsItemBinding>(products, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowProductsItemBinding
        get() = RowProductsItemBinding::inflate

    override fun onBindViewHolder(holder: CommonViewHolder<ProductModel, RowProductsItemBinding>, position: Int) {
        val product = itemsToView[position]
        holder.mainView.titleTv.text = product.title
        holder.mainView.productIv.setImageResource(product.icon)
        val tint = TypedValue()
        context.theme.resolveAttribute(itemBackTint, tint, true)
        holder.mainView.productIv.backgroundTintList = ColorStateList.valueOf(tint.data)
        holder.registerClickListener(holder.mainView.root)
    }
}
