/*
 * Runs the plate-numbers inquiry for a mobile other than the logged-in one, so a code sent to that
 * mobile is confirmed. The inquiry is then charged at the gateway, repeated and paid from the
 * wallet.
 */
package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaPlateNumbersResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.InputType

/** Another person's mobile is confirmed by the code sent to it, then the paid plate-numbers inquiry shows its result. */
@RunWith(RobolectricTestRunner::class)
class PlateNumbersJobTest {

    @Test
    fun plateNumbersOfAPersonWithTheirMobileConfirmed() {
        AppRun().use { app ->
            app.login("09125000032")
            app.tapTile("NajaPlateNumbers")
            val input = app.await<BaseInputFragment>()
            input.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000132")
            // The code is confirmed for the number entered (…132), not the login number (…032).
            app.confirmCode("09125000132")
            app.chargeByGateway()
            input.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000132")
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            app.await<NajaPlateNumbersResultFragment>()
            app.settle()
            // Passes if any shown text holds the national code or the word for plate.
            assertTrue(app.shownTexts().toString(), app.shownTexts().any { it.contains("0012345679") || it.contains("پلاک") })
        }
    }
}
