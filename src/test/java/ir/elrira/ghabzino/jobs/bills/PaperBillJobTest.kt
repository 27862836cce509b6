package ir.elrira.ghabzino.jobs.bills

import android.widget.TextView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.PaperBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.PaperBillResultFragment
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.windows
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paper bill tile; a payment id that fails its check digit is refused with a message, a valid pair shows its amount; in the basket, and in history once the basket is paid, it is named by its bill id. */
@RunWith(RobolectricTestRunner::class)
class PaperBillJobTest {

    @Test
    fun paperBill() {
        AppRun().use { app ->
            app.login("09123001701")
            app.tapTile("OTHER_BILLS")
            val input = app.await<PaperBillInquiryFragment>()
            val billId = "22345671231".let { it + mod11(it) } // a water bill
            val good = paymentId(billId, 356000)
            val bad = good.dropLast(1) + ((good.last() - '0' + 1) % 10)
            app.inquire<PaperBillInquiryFragment>(billId, bad)
            app.until({ app.shownTexts().toString() }) { app.shownTexts().any { "شناسه پرداخت" in it && "همخوانی" in it } }
            assertSame(input, app.activity.topFragment)

            app.inquire<PaperBillInquiryFragment>(billId, good)
            app.await<PaperBillResultFragment>()
            app.settle()
            assertTrue(app.shownTexts().toString(), app.showsNumber("356000") && "قبض آب" in app.shownTexts())
            // in the basket its row is named by its bill id
            app.addToBasket()
            app.until({ app.shownTexts().toString() }) { billId in app.shownTexts() }
            // paid through the basket at the bank, its history row is named by its bill id too
            app.click(windows().flatMap { views(it) }.first { it.id == R.id.payButton && it.isShown })
            app.payAtGateway()
            val main = app.await<MainFragment>()
            main.binding.bottomNavigation.history.root.performClick()
            app.settle()
            val history = main.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().mainContentViewBinding.historyRv
            app.until({ app.shownTexts().toString() }) { history.getChildAt(0)?.findViewById<TextView>(R.id.titleTv)?.text?.toString() == billId }
        }
    }
}
