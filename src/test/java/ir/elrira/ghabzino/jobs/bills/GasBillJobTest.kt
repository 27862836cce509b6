package ir.elrira.ghabzino.jobs.bills

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.GasBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.GasBillResultFragment
import ir.elrira.ghabzino.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gas tile; a bill inquired by bill id (the type preselected), then by subscription number (its radio ticked, the field retitled); amount and bill id shown. */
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
            // the tapped radio is ticked, the other not, and the field's title follows
            val ticked = { text: String -> views(app.activity.window.decorView).first { it.isShown && (it as? TextView)?.text.toString() == text }.let { views(it.parent as View) }.filterIsInstance<RadioButton>().single().isChecked }
            assertTrue(ticked("شماره اشتراک") && !ticked("شناسه قبض"))
            assertTrue(app.shownTexts().toString(), "شماره اشتراک گاز" in app.shownTexts() && "شناسه قبض گاز" !in app.shownTexts())
            app.inquire<GasBillInquiryFragment>("4455667")
            bill = app.await<GasBillResultFragment>().billResultOutput!!.bill!!
            app.settle()
            assertTrue(bill.billID.startsWith("4455667"))
            assertTrue(app.shownTexts().toString(), app.showsNumber(bill.amount.toString()))
        }
    }
}
