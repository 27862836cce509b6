/*
 * Inquires a water bill id, then checks that the returned bill echoes the id and that its amount
 * is shown. It ends by opening and closing the header's rename sheet.
 */
package ir.elrira.ghabzino.jobs.bills

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.bottomSheet.EditServiceDetailsBottomSheet
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.WaterBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.WaterBillResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The water tile, a bill id inquired, the bill's amount shown. */
@RunWith(RobolectricTestRunner::class)
class WaterBillJobTest {

    @Test
    fun waterBill() {
        AppRun().use { app ->
            app.login("09123001401")
            app.tapTile("WATER")
            app.inquire<WaterBillInquiryFragment>("123456712317")
            val result = app.await<WaterBillResultFragment>()
            val bill = result.billResultOutput!!.bill!!
            app.settle()
            assertEquals("123456712317", bill.billID)
            assertTrue(app.shownTexts().toString(), app.showsNumber(bill.amount.toString()))
            // the header's rename icon opens the rename sheet, whose close icon closes it
            app.click(result.topContentViewBinding.ivEdit)
            // The sheet is taken as the latest dialog; the cast fails if any other dialog opened
            // last.
            val sheet = ShadowDialog.getLatestDialog() as EditServiceDetailsBottomSheet
            app.click(sheet.parentBinding!!.closeIv)
            // After the close icon, the same dialog instance must no longer be showing.
            assertFalse(sheet.isShowing)
        }
    }
}
