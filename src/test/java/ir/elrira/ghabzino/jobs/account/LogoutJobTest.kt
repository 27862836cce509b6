/*
 * Ends a session three ways: the menu's logout confirmed, the forgot-passcode path from the
 * passcode sheet, and all sessions ended from another device. Each test waits for the activity to
 * finish, and only after the run is closed does it check for an empty stored token and a fresh run
 * that lands on the phone-number screen.
 */
package ir.elrira.ghabzino.jobs.account

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.bottomSheet.ForgotPasswordBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.GeneralBottomSheet
import ir.elrira.ghabzino.ui.fragment.login.EnterPhoneNumberFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppSettings
import unnamed.EnterPasswordBottomSheetBinding
import unnamed.SettingsItem
import unnamed.preferencesManager

/** Log out from the menu, from a forgotten passcode, and on an expired session: the session ends, the phone-number screen follows. */
@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {

    /** The program started again: the stored session is gone, so it asks for the phone number. */
    private fun startsAtPhoneNumber() {
        assertEquals("", AppSettings.getUserToken())
        AppRun().use { it.await<EnterPhoneNumberFragment>() }
    }

    @Test
    fun fromMenu() {
        AppRun().use { app ->
            val menu = app.login("09122000021").openMenu(app)
            val token = AppSettings.getUserToken()
            menu.tap(app, SettingsItem.LOGOUT)
            app.sheet<GeneralBottomSheet>().binding.filledButton.button.performClick()
            app.until { app.activity.isFinishing }
            // The token saved before logout must now be refused by the backend with status G00002.
            app.call("GetProfileInfoV2", token = token, status = "G00002")
        }
        // Runs after use has closed the first run, so the restart sees only the stored state.
        startsAtPhoneNumber()
    }

    @Test
    fun forgotPasscode() {
        // The first run only logs in, and storing an encrypted password before the second run
        // makes that run open on the passcode sheet.
        AppRun().use { app -> app.login("09122000022") }
        preferencesManager.putEncrypted("password", "1234")
        AppRun().use { app ->
            app.settle()
            // The passcode sheet's forgot link opens ForgotPasswordBottomSheet, whose button ends
            // the session.
            app.sheet<ir.elrira.ghabzino.ui.bottomSheet.EnterPasswordBottomSheet>().binding.b.e.performClick()
            app.settle()
            app.sheet<ForgotPasswordBottomSheet>().binding.filledButton.button.performClick()
            app.until { app.activity.isFinishing }
        }
        startsAtPhoneNumber()
    }

    @Test
    fun sessionExpiry() {
        AppRun().use { app ->
            val menu = app.login("09122000023").openMenu(app)
            val other = otherDevice(app, "09122000023")
            // Another device ends every other session, this one included, and the next menu action
            // then finishes the activity.
            app.call("TerminateEndUserAllOtherSessions", token = other)
            menu.tap(app, SettingsItem.SESSIONS)
            app.until { app.activity.isFinishing }
        }
        startsAtPhoneNumber()
    }
}
