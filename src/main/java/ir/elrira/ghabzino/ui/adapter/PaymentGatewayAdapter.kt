/*
 * Shows payment gateways with an icon and a name, and hands clicks to the listener, which is
 * required here. Each bind picks the icon source from gatewayIcon, clears b's tint and sets one of
 * two backgrounds from item.select. Selection is shown only through b's background.
 */
package ir.elrira.ghabzino.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import extensions.loadImage
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowPaymentGatewayItemBinding
import unnamed.PaymentGateway
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

class PaymentGatewayAdapter(items: MutableList<PaymentGateway>, onItemClickListener: (PaymentGateway?, Int?, Int) -> Unit) :
    CommonAdapter<PaymentGateway, RowPaymentGatewayItemBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowPaymentGatewayItemBinding
        get() = RowPaymentGatewayItemBinding::inflate

    override fun onBindViewHolder(
        holder: CommonViewHolder<PaymentGateway, RowPaymentGatewayItemBinding>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            // gatewayIcon is compared with a fixed label. On a match the bundled ic_ussd drawable
            // is shown. Otherwise the value is passed to loadImage as an image source.
            if (item.gatewayIcon == "پرداخت آفلاین")
                b.setImageResource(R.drawable.ic_ussd)
            else
                b.loadImage(item.gatewayIcon)
            d.text = item.gatewayShowName
            // Clearing the tint lets the background resources set below show in their own colours.
            b.backgroundTintList = null
            // Both branches set a background, so a recycled holder never keeps the previous item's
            // selection look.
            if (item.select) b.setBackgroundResource(R.drawable.background_payment_gateway_selected)
            else b.setBackgroundResource(R.drawable.background_payment_gateway_unselected)
        }
    }

}
