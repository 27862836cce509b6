/*
 * Opens the mobile insurance screen through a ghabzino service link, checks its prompt text, and
 * checks that its inquiry button leaves that screen in place.
 */
package ir.elrira.ghabzino.jobs.bank

import android.content.Intent
import android.net.Uri
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.inquiry.insurance.MobileInsuranceFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** As far as its code goes: the service link opens the phone's price input; its button does nothing yet. */
@RunWith(RobolectricTestRunner::class)
class MobileInsuranceJobTest {

    @Test
    fun serviceLinkOpensThePriceInput() {
        // The first run only logs in and closes. The second run starts from the link intent and
        // reaches the screen without logging in again.
        AppRun().use { it.login("09126004301") }
        AppRun(Intent(Intent.ACTION_VIEW, Uri.parse("ghabzino://ir.elrira.ghabzino?service=MOBILE_INSURANCE"))).use { app ->
            val screen = app.await<MobileInsuranceFragment>()
            app.settle()
            app.seen("قیمت موبایل خود را وارد کنید.")
            screen.mainContentViewBinding.inquiryButton.button.performClick()
            app.settle()
            // After the click, the same screen type must still be on top.
            assertTrue(app.activity.topFragment is MobileInsuranceFragment)
        }
    }
}
