/*
 * Binds each InternationalPaymentGateway to a RowInternationalPaymentGatewayBinding row. The base
 * CommonAdapter gets the items and the click listener and does its own binding first. This class
 * then loads the icon from its URL and sets the shown name. It marks the selected gateway by
 * swapping the icon's background drawable.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import extensions.loadImage
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.RowInternationalPaymentGatewayBinding
import ir.elrira.whygoogle.adapter.CommonAdapter
import ir.elrira.whygoogle.adapter.CommonViewHolder

/** The wallet charge's gateways, rial and international: icon, name, and the selected one marked. */
class PaymentGatewayAdapter(
    items: List<InternationalPaymentGateway>,
    onItemClickListener: (InternationalPaymentGateway?, Int, Int) -> Unit
) : CommonAdapter<InternationalPaymentGateway, RowInternationalPaymentGatewayBinding>(items, onItemClickListener) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RowInternationalPaymentGatewayBinding
        get() = RowInternationalPaymentGatewayBinding::inflate

    /**
     * The icon, the name and the background are each set on every bind, so a reused row keeps
     * nothing from the item it showed before.
     */
    override fun onBindViewHolder(holder: CommonViewHolder<InternationalPaymentGateway, RowInternationalPaymentGatewayBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsToView[position]
        with(holder.mainView) {
            paymentGatewayIv.loadImage(item.iconUrl)
            paymentGatewayShowNameTv.text = item.showName
            // Selection shows only as the icon's background, and isSelected picks one of the two
            // drawables.
            paymentGatewayIv.setBackgroundResource(
                if (item.isSelected) R.drawable.background_payment_gateway_selected
                else R.drawable.background_payment_gateway_unselected
            )
        }
    }
}
