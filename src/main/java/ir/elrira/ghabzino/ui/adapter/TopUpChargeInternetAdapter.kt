/*
 * Builds the top-up product rows for charge or internet offers and tints them by operator. Each
 * TopUpProduct row gets a duration or type label, a title and a formatted price. The price text,
 * operator text and icon all take the operator's text color, falling back to white when operator
 * is null. The colored block behind the row comes from getCube, which makes a new rounded drawable
 * on every bind and uses mainActivity as the context for its fill color and corner size.
 */
package ir.elrira.ghabzino.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowTopupChargeInternetBinding
import unnamed.TopUpProduct
import ir.elrira.ghabzino.model.constant.getOperatorColor
import ir.elrira.ghabzino.model.constant.getOperatorTextColor
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.formatPrice
import util.dpToPx

/**
 * product decides which label durationTv shows, and a null operator sends every color to its
 * fallback resource.
 */
class TopUpChargeInternetAdapter(
    private val mainActivity: MainActivity?,
    private val product: String,
    private val operator: String?,
    items: List<TopUpProduct>,
    onItemClickListener: ((TopUpProduct?, Int, Int) -> Unit)? = null
) :
    CommonAdapter<TopUpProduct, RowTopupChargeInternetBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowTopupChargeInternetBinding =
        RowTopupChargeInternetBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<TopUpProduct, RowTopupChargeInternetBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        holder.accessViews {
            // Only the exact string "CHARGE" shows the type's showName. Any other product,
            // including a different letter case, shows duration.
            durationTv.text =
                if (product == "CHARGE") itemsToView[position].type.showName else itemsToView[position].duration
            titleTv.text = itemsToView[position].title
            priceTv.text = itemsToView[position].price.formatPrice("")

            // The same color is resolved once per view. When operator is null the ?. call is
            // skipped and R.color.white is used, so the three views always match.
            priceTv.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    operator?.getOperatorTextColor() ?: R.color.white
                )
            )
            operatorTv.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    operator?.getOperatorTextColor() ?: R.color.white
                )
            )
            iconIv.setColorFilter(
                ContextCompat.getColor(
                    holder.itemView.context,
                    operator?.getOperatorTextColor() ?: R.color.white
                )
            )

            // A new drawable is created for every bound row rather than shared between rows.
            cubeView.background = getCube()
        }

    }

    private fun getCube(): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE

        // When mainActivity is null the fill color is left unset. Otherwise it is the operator
        // color, or colorAccent when operator is null.
        mainActivity?.let {
            shape.setColor(
                ContextCompat.getColor(
                    it,
                    operator?.getOperatorColor() ?: R.color.colorAccent
                )
            )
        }
        // The 8 dp radius is converted to pixels with mainActivity as the context.
        val dpValue = dpToPx(mainActivity, 8)
        // cornerRadii holds an x and a y radius for each corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so eight equal values round all four corners the same amount.
        shape.cornerRadii = floatArrayOf(
            dpValue, dpValue,
            dpValue, dpValue,
            dpValue, dpValue,
            dpValue, dpValue
        )
        return shape
    }

}
