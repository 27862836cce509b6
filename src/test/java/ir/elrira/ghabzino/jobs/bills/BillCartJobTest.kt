package ir.elrira.ghabzino.jobs.bills

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.GasBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.WaterBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.GasBillResultFragment
import ir.elrira.ghabzino.ui.fragment.result.WaterBillResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J20: two bills added to the basket from their results (normal settlement), both listed with their total, one removed. */
@RunWith(RobolectricTestRunner::class)
class BillCartJobTest {

    @Test
    fun basket() {
        AppRun().use { app ->
            app.login("09123002001")
            app.tapTile("WATER")
            app.inquire<WaterBillInquiryFragment>("223456712311")
            val water = app.await<WaterBillResultFragment>().billResultOutput!!.bill!!
            app.addToBasket()
            app.clickText(app.activity.getString(R.string.home))
            app.tapTile("GAS")
            app.clickText("شناسه قبض")
            app.inquire<GasBillInquiryFragment>("223456712338")
            val gas = app.await<GasBillResultFragment>().billResultOutput!!.bill!!
            app.addToBasket()
            app.settle()
            assertTrue(app.shownTexts().toString(), "2 قبض" in app.shownTexts())
            assertTrue(app.shownTexts().toString(), app.shownTexts().any { it.startsWith("پرداخت") && (it.filter(Char::isDigit).toLongOrNull() ?: 0) >= water.amount + gas.amount })
            app.clickText("حذف")
            app.clickText("حذف")
            app.settle()
            assertTrue(app.shownTexts().toString(), "1 قبض" in app.shownTexts() && "223456712311" !in app.shownTexts())
        }
    }
}
