package ir.elrira.ghabzino.jobs.topup

import android.view.View
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.fragment.wallet.TopUpProductPurchaseWalletPaymentResultFragment
import unnamed.BaseResultBottomContentBinding
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpChargeInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpChargeProductsFragment
import ir.elrira.ghabzino.ui.bottomSheet.TopUpChargeEnterCustomAmountBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpFactorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Home's charge tile, a number, the operator's products, a custom amount, the invoice, paid at the bank gateway or by wallet. */
@RunWith(RobolectricTestRunner::class)
class TopUpChargeJobTest {

    /** From home to the invoice of a custom-amount charge for [mobile], picked from the phone's contacts as [contact]. */
    private fun invoice(app: AppRun, mobile: String, contact: String): TopUpFactorFragment {
            app.login(mobile)
            app.tapTile("CHARGE")
            val input = app.inputScreen<TopUpChargeInquiryFragment>()
            app.pickContact(input.requireView().requireViewById<View>(R.id.inputIconButton).requireViewById(R.id.button), contact)
            app.reachable(app.scrolledTo(input.mainContentViewBinding.inquiryButton.button)).performClick()
            app.pickInSheet()
            val products = app.await<TopUpChargeProductsFragment>()
            val list = products.insiderContentBinding.productsList
            assertTrue(list.adapter!!.itemCount > 2)
            list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
            app.settle()
            val sheet = ShadowDialog.getLatestDialog() as TopUpChargeEnterCustomAmountBottomSheet
            sheet.binding.amountInput.editText.setText("5000")
            sheet.binding.confirmButton.button.performClick()
            assertTrue(sheet.isShowing)
            sheet.binding.amountInput.editText.setText("50000")
            sheet.binding.confirmButton.button.performClick()
            val factor = app.await<TopUpFactorFragment>()
            app.settle()
            // the invoice's rows show (its card has no show-more button)
            assertTrue(app.shownTexts().toString(), app.shownTexts().containsAll(listOf("اپراتور", "شماره خط", mobile, "مالیات بر ارزش افزوده", "مبلغ قابل پرداخت")))
            return factor
    }

    @Test
    fun chargePaidAtTheBankGateway() {
        AppRun().use { app ->
            val factor = invoice(app, "09124000001", "0912 400 0001")
            (factor.bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
            assertTrue(app.payAtGateway().contains("پرداخت انجام شد"))
        }
    }

    @Test
    fun chargePaidByWallet() {
        AppRun().use { app ->
            val factor = invoice(app, "09124000002", "+98 912 400 0002")
            val bottom = factor.bottomContentViewBinding as BaseResultBottomContentBinding
            // the invoice's own pre-check (the bank gateway chosen) answered: its amount on the button
            repeat(50) { if (bottom.btnContinue.button.text.none(Char::isDigit)) app.settle() }
            bottom.gwPaymentGateway.rlSelectGateway.performClick()
            bottom.gwPaymentGateway.paymentGatewayRv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            // the wallet's pre-check: the balance is short, so the button offers to charge it
            repeat(50) { if (bottom.btnContinue.button.text.toString() != "افزایش موجودی") app.settle() }
            assertEquals("افزایش موجودی", bottom.btnContinue.button.text.toString())
            bottom.btnContinue.button.performClick()
            // the short balance: the wallet is charged at the bank, and back on the invoice the purchase goes on from the wallet
            app.chargeAtBank()
            app.await<TopUpProductPurchaseWalletPaymentResultFragment>()
        }
    }
}
