/*
 * Drives a logged-in user through the two-step driving-licence negative-point inquiry. Step one
 * takes the licence number, and step two takes the national code and mobile. The step-two inquiry
 * is made once before a gateway charge and once after it. The inquiry is then paid from the
 * wallet, and the result screen's texts are checked.
 */
package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaDrivingLicenceNegativePointStepOneFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaDrivingLicenceNegativePointStepTwoFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceNegativePointResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.InputType

/** The licence number, then the holder's national code and mobile; the paid negative-points inquiry shows its result. */
@RunWith(RobolectricTestRunner::class)
class NegativePointJobTest {

    @Test
    fun negativePointsInTwoSteps() {
        // use closes the AppRun when the block ends, also when an assertion inside it throws.
        AppRun().use { app ->
            app.login("09125000030")
            app.tapTile("NajaDrivingLicenceNegativePoint")
            app.await<NajaDrivingLicenceNegativePointStepOneFragment>().inquireBy(app, InputType.LicenseNumber to "9812345678")
            val two = app.await<NajaDrivingLicenceNegativePointStepTwoFragment>()
            // The mobile entered is the one logged in with, so no extra code confirmation comes
            // between the steps.
            two.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000030")
            app.chargeByGateway()
            // The same inputs are entered again after charging; this time the deduct-from-wallet
            // choice is tapped.
            two.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000030")
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            val result = app.await<NajaDrivingLicenceNegativePointResultFragment>()
            app.settle()
            // The suggestions list is scrolled to before the shown texts are read, so the rows
            // above it are the ones on screen.
            app.reachable(app.scrolledTo(result.mainContentViewBinding.suggestion.rvSuggestions))
            // the card has no show-more button: its rows show
            assertTrue(app.shownTexts().toString(), app.shownTexts().containsAll(listOf("وضعیت گواهینامه", "شناسه قانون")))
        }
    }
}
