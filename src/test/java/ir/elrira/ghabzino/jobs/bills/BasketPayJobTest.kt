package ir.elrira.ghabzino.jobs.bills

import android.content.Intent
import android.net.Uri
import androidx.core.widget.NestedScrollView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.activity.CallBackActivity
import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.GasBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.WaterBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.GasBillResultFragment
import ir.elrira.ghabzino.ui.fragment.result.WaterBillResultFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.wallet.BillCartWalletPaymentResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The basket paid, by the bank gateway (back through the app's callback to history) and by the wallet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp") // with the host's text sizes, 320x470 leaves the bill list no room between the basket's top and its payment part
class BasketPayJobTest {

    /** Water and gas bills of [mobile]'s own ids put in the basket and the water one removed: the gas bill's amount. */
    private fun AppRun.basket(mobile: String): Long {
        fun check(body: String) = body + mod11(body)
        login(mobile)
        tapTile("WATER")
        inquire<WaterBillInquiryFragment>(check("44" + mobile.takeLast(8) + "1"))
        val water = await<WaterBillResultFragment>().billResultOutput!!.bill!!.amount
        addToBasket()
        clickText(activity.getString(R.string.home))
        tapTile("GAS")
        clickText("شناسه قبض")
        inquire<GasBillInquiryFragment>(check("55" + mobile.takeLast(8) + "3"))
        val gas = await<GasBillResultFragment>().billResultOutput!!.bill!!
        addToBasket()
        until({ shownTexts().toString() }) { "2 قبض" in shownTexts() }
        settle()
        // the list scrolled to its last bill, the water one, as the user does
        cart().binding.root.requireViewById<NestedScrollView>(R.id.nested).let { it.scrollTo(0, it.getChildAt(0).height) }
        clickText("حذف")
        clickText("حذف")
        until({ shownTexts().toString() }) { "1 قبض" in shownTexts() }
        // the pay button follows the basket: the removed bill's amount is no longer in its total
        until({ cart().binding.payButton.buttonTv.text.toString() }) { cart().binding.payButton.buttonTv.text.any(Char::isDigit) }
        val total = cart().binding.payButton.buttonTv.text.filter(Char::isDigit).toString().toLong()
        assertTrue("$total", total >= gas.amount && total < gas.amount + water)
        return gas.amount
    }

    /** The basket, shown as a tab of home. */
    private fun AppRun.cart(): BillCartFragment =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<BillCartFragment>().single()

    @Test
    fun paidByWallet() {
        AppRun().use { app ->
            app.basket("09123100002")
            app.cart().binding.selectedGatewayTv.performClick()
            app.settle()
            app.cart().binding.gatewaysRv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            app.settle()
            // the new user's wallet is empty: the pay button charges it at the bank first, then the basket is paid from it
            app.cart().binding.payButton.root.performClick()
            app.await<ChargeWalletFragment>()
            app.clickText("پرداخت")
            app.payAtGateway(back = true)
            app.await<BillCartWalletPaymentResultFragment>()
        }
    }

    @Test
    fun paidAtGateway() {
        AppRun().use { app ->
            app.basket("09123100001")
            app.cart().binding.payButton.root.performClick()
            val back = app.payAtGateway().substringAfter("href=\"").substringBefore('"')
            val callback = Robolectric.buildActivity(CallBackActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(back))).setup().get()
            AppRun(shadowOf(callback).nextStartedActivity).use { it.settle() }
        }
        AppRun().use { app ->
            val main = app.await<MainFragment>()
            val history = main.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
            app.until({ "no history rows" }) { (history.mainContentViewBinding.historyRv.adapter?.itemCount ?: 0) > 0 }
        }
    }
}
