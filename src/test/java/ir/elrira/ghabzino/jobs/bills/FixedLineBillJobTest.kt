package ir.elrira.ghabzino.jobs.bills

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.FixedLineBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.FixedLineBillResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J15: the fixed-line tile, a phone number, the bill of a cycle shown with its amount. */
@RunWith(RobolectricTestRunner::class)
class FixedLineBillJobTest {

    @Test
    fun fixedLineBill() {
        AppRun().use { app ->
            app.login("09123001501")
            app.tapTile("FIXED_LINE")
            app.inquire<FixedLineBillInquiryFragment>("02188776655")
            val out = app.await<FixedLineBillResultFragment>().communicationBillOutput!!
            app.settle()
            assertTrue(app.shownTexts().toString(), listOf(out.midTerm, out.finalTerm).any { app.showsNumber(it!!.amount.toString()) })
        }
    }
}
