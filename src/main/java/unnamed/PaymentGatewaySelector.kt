package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.ComponentSelectPaymentGatewayBinding
import ir.elrira.ghabzino.ui.adapter.PaymentGatewayAdapter

// The payment gateway chooser of the result screens (component_select_payment_gateway): the
// chosen gateway's name over the list of gateways, which the name opens and closes.

/** The selected gateway; null while none is or the list is not set. */
fun ComponentSelectPaymentGatewayBinding.selectedGateway(): PaymentGateway? =
    (paymentGatewayRv.adapter as? PaymentGatewayAdapter)?.items?.firstOrNull { it.select }

/**
 * Lists the gateways side by side. The one the server marks selected is shown and reported to
 * onGatewaySelected (null when none is marked); a tap selects another and reports it.
 */
fun ComponentSelectPaymentGatewayBinding.setGateways(
    context: Context,
    output: PaymentGatewayHolder?,
    onGatewaySelected: (PaymentGateway?) -> Unit
) {
    val gateways = output?.paymentGatewayList ?: arrayListOf()
    paymentGatewayRv.layoutManager = GridLayoutManager(context, gateways.size.coerceAtLeast(1))
    paymentGatewayRv.adapter = PaymentGatewayAdapter(gateways) { gateway, _, _ ->
        if (gateway != null) {
            gateways.forEach { it.select = false }
            gateway.select = true
            paymentGatewayRv.adapter?.notifyDataSetChanged()
            tvGatewayName.text = gateway.gatewayShowName
            onGatewaySelected(gateway)
        }
    }
    val selected = gateways.firstOrNull { it.select }
    tvGatewayName.text = selected?.gatewayShowName
    onGatewaySelected(selected)
}

/** Opens the gateway list when closed and closes it when open; the arrow follows. */
fun ComponentSelectPaymentGatewayBinding.toggleGatewayList() {
    val open = paymentGatewayRv.visibility != View.VISIBLE
    paymentGatewayRv.visibility = if (open) View.VISIBLE else View.GONE
    tvGatewayName.setCompoundDrawablesRelativeWithIntrinsicBounds(
        if (open) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down, 0, 0, 0
    )
}
