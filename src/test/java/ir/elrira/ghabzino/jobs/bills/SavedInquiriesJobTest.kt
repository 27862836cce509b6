package ir.elrira.ghabzino.jobs.bills

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.WaterBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.WaterBillResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J21: an inquiry is saved and listed on the input screen; picking it runs it again. */
@RunWith(RobolectricTestRunner::class)
class SavedInquiriesJobTest {

    @Test
    fun savedInquiry() {
        AppRun().use { app ->
            app.login("09123002101")
            app.openTile("WATER")
            app.await<WaterBillInquiryFragment>().inquire(app, "323456712316")
            app.await<WaterBillResultFragment>()
            app.activity.onBackPressed()
            app.settle()
            app.activity.onBackPressed()
            app.openTile("WATER")
            app.clickText("323456712316")
            val again = app.await<WaterBillResultFragment>().billResultOutput!!.bill!!
            assertTrue(again.billID == "323456712316")
        }
    }
}
