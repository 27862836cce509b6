package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.jobs.account.sheet
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.InputType

/** The rules the police inquiries rest on: another person's mobile is proved by its code; a plate must be whole. */
@RunWith(RobolectricTestRunner::class)
class NajiRulesTest {

    /** A wrong code for another person's mobile is refused: the error shows and no terms (no charge) follow. */
    @Test
    fun wrongCodeForAnotherMobileIsRefused() {
        AppRun().use { app ->
            app.login("09125000332")
            app.tapTile("NajaPlateNumbers")
            app.await<BaseInputFragment>().inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000432")
            app.sheet<EnterOTPBottomSheet>().setOtp("00000")
            app.until({ app.shownTexts().toString() }) { "کد تأیید اشتباه است." in app.shownTexts() }
            assertFalse(app.shownTexts().toString(), app.shownTexts().any { it.startsWith("هزینه استعلام") })
        }
    }

    /** A plate with its last section short keeps the inquiry button off. */
    @Test
    fun partPlateIsNotAsked() {
        AppRun().use { app ->
            app.login("09125000333")
            app.tapTile("NajiServicePlateNumberHistoryInquiry")
            // typed box by box, the short plate leaves the button disabled: a user can't press it
            val refused = assertThrows(AssertionError::class.java) { app.inquirePlate<BaseInputFragment>("12-ب-345-6") }
            assertTrue(refused.message, "inquiryButton disabled" in refused.message!!)
            assertTrue(app.activity.topFragment is BaseInputFragment)
        }
    }
}
