/*
 * Shows payment gateways as selectable rows, each with an icon, a display name and a selected or
 * unselected style. Clicks go to the listener passed to CommonAdapter. Rows are restyled from each
 * item's select flag, so the list must be rebound after that flag changes. The activity is used
 * only to resolve text colours, and it may be null.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import databinding.RowBankBinding
import ir.elrira.ghabzino.R
import unnamed.PaymentGateway
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder
import ir.elrira.whygoogle.helper.hide
import extensions.loadImage
import ir.elrira.whygoogle.helper.show

class BankAdapter(private val mainActivity: BaseActivity<*>?, items: List<PaymentGateway>, onItemClickListener: ((PaymentGateway?, Int, Int) -> Unit)?) :
    CommonAdapter<PaymentGateway, RowBankBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowBankBinding
        get() = RowBankBinding::inflate

    /**
     * The base bind runs first, and then the icon, the name and the selection style are written
     * from itemsToView at this position.
     */
    override fun onBindViewHolder(holder: CommonViewHolder<PaymentGateway, RowBankBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The offline (USSD) gateway has a local icon instead of a remote one
        if (itemsToView[position].gatewayIcon == "\u067e\u0631\u062f\u0627\u062e\u062a \u0622\u0641\u0644\u0627\u06cc\u0646") {
            // The icon field is checked against the one fixed name above; a match gets the bundled
            // icon and anything else is loaded as a remote image.
            holder.mainView.bankIv.setImageResource(R.drawable.ic_ussd)
        } else
            holder.mainView.bankIv.loadImage(itemsToView[position].gatewayIcon)
        holder.mainView.bankNameTv.text = itemsToView[position].gatewayShowName
        // Unselected icons are drawn at half opacity, so the selected gateway stands out.
        holder.mainView.bankIv.alpha = if (itemsToView[position].select) 1f else 0.5f
        if (itemsToView[position].select) {
            holder.mainView.bankIv.show()
            holder.mainView.bankContainer.setBackgroundResource(R.drawable.background_stroke_radius_12)
            mainActivity?.let { holder.mainView.bankNameTv.setTextColor(ContextCompat.getColor(it, R.color.color_primary)) }
        } else {
            // The icon is shown in both states, so selection is marked only by opacity, the
            // background drawable and the text colour.
            holder.mainView.bankIv.show()
            holder.mainView.bankContainer.setBackgroundResource(R.drawable.background_radius_12)
            // With no activity, the text colour is not set in either state.
            mainActivity?.let { holder.mainView.bankNameTv.setTextColor(ContextCompat.getColor(it, R.color.gray2)) }
        }
    }
}
