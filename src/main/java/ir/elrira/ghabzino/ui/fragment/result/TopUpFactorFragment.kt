/*
 * Shows a pre-invoice for a reserved top-up (charge or internet) and starts its payment. The
 * caller sets attachedProduct and output, which onCreate then reads: it sets the title and the pay
 * button's amount, fills the factor list from output.reserveInfo and wires the pay button. Tapping
 * pay sends the reservation's purchase key and amount to TopUpProductPurchase, and on success the
 * returned payment link is opened through handleVPN.
 */
package ir.elrira.ghabzino.ui.fragment.result

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import extension.setPaymentAmount as setAmount
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.databinding.FragmentTopUpFactorBinding
import ir.elrira.ghabzino.model.api.TopUpProductPurchaseInput
import ir.elrira.ghabzino.model.api.TopUpProductPurchaseOutput
import ir.elrira.ghabzino.model.api.TopUpProductReserveOutput
import ir.elrira.ghabzino.model.constant.KeyValue
import ir.elrira.ghabzino.model.constant.operatorFactorIcon
import ir.elrira.ghabzino.model.constant.getProductInquiryType
import ir.elrira.ghabzino.model.constant.getProductShowName
import ir.elrira.ghabzino.ui.adapter.FactorAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.bottomSheet.HelpBottomSheet
import ir.elrira.whygoogle.helper.formatMoney
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.openUrl
import ir.elrira.whygoogle.helper.setupLayoutManager

class TopUpFactorFragment : AyanFragment<FragmentTopUpFactorBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTopUpFactorBinding
        get() = FragmentTopUpFactorBinding::inflate

    /**
     * Picks the charge or internet row in the factor list and drives the title and help sheet.
     */
    var attachedProduct: String? = null
    /**
     * Reservation result that nearly every view here reads; when null, no adapter is attached, the
     * button gets no amount and taps do nothing.
     */
    var output: TopUpProductReserveOutput? = null

    private fun setupFactorAdapter() {
        accessViews {
            factorRv.setupLayoutManager()
            output?.let {
                // Rows show in list order; the payable amount is reserveInfo.amount as given, not
                // summed here from the price and tax rows.
                factorRv.adapter = FactorAdapter(
                    mutableListOf(
                        KeyValue(
                            "اپراتور",
                            it.reserveInfo.product.operator.showName,
                            icon = it.reserveInfo.product.operator.name.operatorFactorIcon
                        ),
                        KeyValue("سیم کارت", it.reserveInfo.product.simType.showName),
                        KeyValue("شماره خط", it.reserveInfo.lineNumber),
                        if (attachedProduct == "CHARGE") {
                            // Only the exact value "CHARGE" gets this row; any other value, null
                            // included, gets the internet row with the product title.
                            KeyValue(
                                "شارژ",
                                it.reserveInfo.product.type.showName
                            )
                        } else KeyValue("اینترنت", it.reserveInfo.product.title),

                        KeyValue("قیمت", it.reserveInfo.product.price.formatMoney()),
                        KeyValue("مالیات بر ارزش افزوده", it.reserveInfo.product.tax.formatMoney()),
                        KeyValue(
                            "مبلغ قابل پرداخت",
                            it.reserveInfo.amount.formatMoney(),
                            textColor = R.color.colorAccent
                        )
                    )
                )
            }
        }
    }

    private fun purchase(purchaseKey: String, amount: Long) {
        ghabzinoApi2.call<TopUpProductPurchaseOutput>(
            "TopUpProductPurchase",
            TopUpProductPurchaseInput(amount, purchaseKey)
        ) {
            success {
                // This local shadows the output field and holds the purchase response; when it or
                // its paymentLink is null, nothing is opened.
                val output = it.response?.parameters
                handleVPN {
                    output?.paymentLink?.let { paymentLink -> paymentLink.openUrl(mainActivity()) }
                }
            }
        }
    }

    private fun setupActions() {
        accessViews {
            payBtn.setOnClickListener {
                // The purchase uses the key and amount from the current reservation, read when the
                // button is tapped.
                output?.reserveInfo?.let { reserveInfo ->
                    purchase(reserveInfo.purchaseKey, reserveInfo.amount)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        accessViews {
            title.text = "پیش فاکتور خرید ${attachedProduct?.getProductShowName()}"
            output?.reserveInfo?.let { payBtn.setAmount(it.amount) }

            // Only API 21 and above get the subtract drawable; older devices hide both views
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sub1.setBackgroundResource(R.drawable.ic_subtract)
                sub2.setBackgroundResource(R.drawable.ic_subtract)
            } else {
                sub1.hide()
                sub2.hide()
            }
        }
        // Both calls come after the title and amount are set, and each reads output again on its
        // own.
        setupFactorAdapter()
        setupActions()
    }

    override fun getToolbarAction() {
        super.getToolbarAction()

        val activity = mainActivity()
        // The help sheet opens only when attachedProduct maps to an inquiry type.
        attachedProduct?.getProductInquiryType()?.let { HelpBottomSheet(activity, it).show() }
    }

    /**
     * This page hides the basket icon.
     */
    override fun showBasketIcon(): Boolean {
        return false
    }

    // The title is derived from the attached product; assignments are ignored.
    override var pageTitle: String
        get() = "خرید ${attachedProduct?.getProductShowName()}"
        set(value) {}
}
