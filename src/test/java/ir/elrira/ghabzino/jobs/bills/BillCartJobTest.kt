package ir.elrira.ghabzino.jobs.bills

import android.widget.TextView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.WaterBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.result.WaterBillResultFragment
import ir.elrira.ghabzino.ui.fragment.wallet.BillCartWalletPaymentResultFragment
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.windows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The basket on the default screen: five water bills added to the basket from their results (normal settlement), one removed
 * by its "حذف", and the other four paid by wallet, charged at the bank with what the basket asks: every bill paid; the result's return goes home.
 */
@RunWith(RobolectricTestRunner::class)
class BillCartJobTest {

    @Test
    fun basket() {
        AppRun().use { app ->
            app.login("09123002001")
            for (i in 1..5) {
                if (i > 1) app.clickText(app.activity.getString(R.string.home))
                app.tapTile("WATER")
                app.inquire<WaterBillInquiryFragment>("423002001${i}1".let { it + mod11(it) })
                app.await<WaterBillResultFragment>()
                app.addToBasket()
            }
            app.until({ app.shownTexts().toString() }) { "5 قبض" in app.shownTexts() }
            app.settle()
            // the first bill's remove, scrolled into view as the user scrolls to it, then the sheet's
            app.click(app.scrolledTo(windows().flatMap { views(it) }.first { it.isShown && (it as? TextView)?.text == "حذف" }))
            app.clickText("حذف")
            app.until({ app.shownTexts().toString() }) { "4 قبض" in app.shownTexts() }
            // the wallet gateway; the new user's wallet is empty: the pay button charges it at the bank first, then the basket is paid from it
            app.clickText("کیف پول")
            app.clickText("افزایش موجودی")
            app.await<ChargeWalletFragment>()
            app.clickText("پرداخت")
            app.payAtGateway(back = true)
            val result = app.await<BillCartWalletPaymentResultFragment>()
            app.until({ "payments still running" }) { result.binding.btnReturn.button.isEnabled }
            assertEquals("4" to "0", result.binding.txtSuccessful.text.toString() to result.binding.txtFailed.text.toString())
            // the return button, in the window below the list of four
            app.click(result.binding.btnReturn.button)
            app.await<MainFragment>()
        }
    }
}
