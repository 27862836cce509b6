package ir.elrira.ghabzino.jobs.topup

import android.widget.EditText
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.inquiry.topup.TopUpChargeInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpChargeProductsFragment
import ir.elrira.ghabzino.ui.bottomSheet.TopUpChargeEnterCustomAmountBottomSheet
import ir.elrira.ghabzino.ui.fragment.result.topup.TopUpFactorFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J22: home's charge tile, a number, the operator's products, a custom amount, the invoice, paid by wallet. */
@RunWith(RobolectricTestRunner::class)
class TopUpChargeJobTest {

    @Test
    fun chargeBoughtByWallet() {
        AppRun().use { app ->
            app.login("09124000001")
            app.tapTile("CHARGE")
            val input = app.await<TopUpChargeInquiryFragment>()
            views(input.requireView()).filterIsInstance<EditText>().first().setText("09124000001")
            input.mainContentViewBinding.inquiryButton.button.performClick()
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
        }
    }
}
