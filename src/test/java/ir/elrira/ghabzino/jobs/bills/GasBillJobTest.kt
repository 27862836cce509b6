package ir.elrira.ghabzino.jobs.bills

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.GasBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.GasBillResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J13: the gas tile; a bill inquired by bill id (the type preselected), then by subscription number; amount and bill id shown. */
@RunWith(RobolectricTestRunner::class)
class GasBillJobTest {

    @Test
    fun gasBillByBillIdAndBySubscription() {
        AppRun().use { app ->
            app.login("09123001301")
            app.tapTile("GAS")
            app.inquire<GasBillInquiryFragment>("123456712333")
            var bill = app.await<GasBillResultFragment>().billResultOutput!!.bill!!
            app.settle()
            assertEquals("123456712333", bill.billID)
            assertTrue(app.shownTexts().toString(), app.showsNumber(bill.amount.toString()))

            app.activity.onBackPressed()
            app.clickText("شماره اشتراک")
            app.inquire<GasBillInquiryFragment>("4455667")
            bill = app.await<GasBillResultFragment>().billResultOutput!!.bill!!
            app.settle()
            assertTrue(bill.billID.startsWith("4455667"))
            assertTrue(app.shownTexts().toString(), app.showsNumber(bill.amount.toString()))
        }
    }
}
