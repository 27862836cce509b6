package ir.elrira.ghabzino.jobs.bills

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.WaterBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.WaterBillResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J20: a water bill added to the basket from its result (normal settlement), listed with its total and paid at the bank from the basket's pay button. */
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
            app.until({ app.shownTexts().toString() }) { "1 قبض" in app.shownTexts() && "223456712311" in app.shownTexts() }
            val payButton = { text: String -> text.startsWith("پرداخت") && (text.filter(Char::isDigit).toLongOrNull() ?: 0) >= water.amount }
            app.until({ app.shownTexts().toString() }) { app.shownTexts().any(payButton) }
            app.clickText(app.shownTexts().last(payButton))
            app.payAtGateway()
        }
    }
}
