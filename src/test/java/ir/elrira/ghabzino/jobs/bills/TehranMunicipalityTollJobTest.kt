package ir.elrira.ghabzino.jobs.bills

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.TehranMunicipalityTollInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.TehranMunicipalityTollResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The property toll tile, a property code, the open years' tolls and their total shown; a year unticked, the amount follows. */
@RunWith(RobolectricTestRunner::class)
class TehranMunicipalityTollJobTest {

    @Test
    fun propertyToll() {
        AppRun().use { app ->
            app.login("09123001801")
            app.tapTile("TEHRAN_MUNICIPALITY_TOLL")
            app.inquire<TehranMunicipalityTollInquiryFragment>("1234567890")
            val out = app.await<TehranMunicipalityTollResultFragment>().tehranMunicipalityTollResult!!
            app.settle()
            // the first year's tick box, scrolled into view, lies above the pay part
            app.activity.requireViewById<android.view.View>(ir.elrira.ghabzino.R.id.selectCb).let { app.reachable(app.scrolledTo(it)) }
            assertTrue(app.shownTexts().toString(), app.showsNumber(out.totalAmount.toString()))
            // the first year unticked: the amount line reads the other years' sum
            app.tapTermRadios(1, ir.elrira.ghabzino.R.id.selectCb)
            assertTrue(app.shownTexts().toString(), app.showsNumber((out.totalAmount - out.bills[0].Amount).toString()))
        }
    }
}
