/*
 * Shows a bottom sheet that lists payment gateways in a three-column grid, with a pay button
 * labelled with the formatted amount. Tapping a gateway clears the select flag on every entry of
 * paymentGatewayList, sets it on the tapped entry and redraws the grid. The pay button closes the
 * sheet and passes the gatewayID of the first selected entry to callBack.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater

import ir.elrira.ghabzino.ui.adapter.PaymentGatewayAdapter

import unnamed.PaymentGateway

import ir.elrira.ghabzino.databinding.BottomSheetPaymentBinding
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import ir.elrira.whygoogle.helper.setupGridLayout

import components.bindButton

import ir.elrira.whygoogle.helper.formatPrice

class ChoosePaymentGatewayBottomSheet(
    mainActivity: BaseActivity<*>,
    private val amount: Long,
    private val paymentGatewayList: java.util.ArrayList<PaymentGateway>,
    private val callBack: (gatewayID: Long) -> Unit
) : BaseBottomSheet<BottomSheetPaymentBinding>(mainActivity) {
    override val title: String = "انتخاب درگاه پرداخت"
    override val binder: (LayoutInflater) -> BottomSheetPaymentBinding
        get() = BottomSheetPaymentBinding::inflate

    override fun onCreate() {
        super.onCreate()
        binding.bankRv.setupGridLayout(3)
        binding.paymentBtnComponent.bindButton(
            buttonText = "پرداخت ${amount.formatPrice()}",
        ) {
            dismiss()
            // If no entry is selected, or the selected entry has a null gatewayID, the sheet still
            // closes but callBack is never called.
            paymentGatewayList.firstOrNull { it.select }?.gatewayID?.let {
                callBack(it)
            }
        }
        binding.bankRv.adapter =
            PaymentGatewayAdapter(paymentGatewayList) { paymentGateway, adapter, position ->
                paymentGatewayList.forEach {
                    it.select = false
                }
                paymentGateway?.select = true
                (binding.bankRv.adapter as? PaymentGatewayAdapter)?.notifyDataSetChanged()

            }
    }
}
