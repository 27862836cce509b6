package ir.elrira.ghabzino.jobs.bills

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillDetailsInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.ElectricityBillResultSummaryFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J12: the electricity tile, a bill id, the summary with amount and due date, then the details screen for that bill (by the subscriber's mobile). */
@RunWith(RobolectricTestRunner::class)
class ElectricityBillJobTest {

    @Test
    fun electricityBill() {
        AppRun().use { app ->
            app.login("09123001201")
            app.tapTile("ELECTRICITY")
            app.inquire<ElectricityBillInquiryFragment>("123456712325")
            val summary = app.await<ElectricityBillResultSummaryFragment>()
            val bill = summary.billResultOutput!!.bill!!
            app.settle()
            assertTrue(app.shownTexts().toString(), app.showsNumber(bill.amount.toString()))
            assertTrue(app.shownTexts().toString(), bill.paymentDate in app.shownTexts())

            app.clickText("مشاهده جزئیات")
            app.await<ElectricityBillDetailsInquiryFragment>()
            assertTrue(app.shownTexts().toString(), "123456712325" in app.shownTexts())
        }
    }
}
