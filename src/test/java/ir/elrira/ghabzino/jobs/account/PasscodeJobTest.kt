/*
 * Tests the passcode lock across several AppRun sessions in a row. The first session defines the
 * passcode from the menu, and later sessions start the program again and meet the lock sheet. The
 * passcode and the lock timeout must therefore persist from one AppRun to the next. Two private
 * type helpers press digits, one on the define and repeat fragments and one on the lock sheet. The
 * fingerprint test configures Robolectric's biometric shadows before any AppRun starts, so the
 * program finds a strong biometric when it checks.
 */
package ir.elrira.ghabzino.jobs.account

import android.widget.TextView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.bottomSheet.EnterPasswordBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.ForgotPasswordBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.SimpleDataItemsBottomSheet
import ir.elrira.ghabzino.ui.fragment.menu.security.DefinePasswordFragment
import ir.elrira.ghabzino.ui.fragment.menu.security.PasswordFragment
import ir.elrira.ghabzino.ui.fragment.menu.security.RepeatPasswordFragment
import ir.elrira.ghabzino.ui.fragment.menu.security.SecurityFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SettingsItem
import android.hardware.biometrics.BiometricManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** A passcode (with a 0) defined from the menu (a mismatched repeat refused), the lock when the program opens again, its forgot line, unlock, the lock timeout. */
@RunWith(RobolectricTestRunner::class)
class PasscodeJobTest {

    /**
     * The keys are listed in digit order, so `it - '0'` is each character's index: "1204" presses
     * indexes 1, 2, 0 and 4. The screen settles once, after the last digit.
     */
    private fun PasswordFragment.type(app: AppRun, digits: String) {
        val keys = binding.run { listOf(digit0Tv, digit1Tv, digit2Tv, digit3Tv, digit4Tv, digit5Tv, digit6Tv, digit7Tv, digit8Tv, digit9Tv) }
        digits.forEach { app.reachable(keys[it - '0']).performClick() }
        app.settle()
    }

    private fun EnterPasswordBottomSheet.type(app: AppRun, digits: String) {
        // This list is searched by each key's text rather than by position, so its order need not
        // match the digits.
        val keys = binding.b.run { listOf(j, s, q, h, f, p, o, d, i, t) }
        digits.forEach { digit -> app.reachable(keys.first { it.text.toString() == digit.toString() }).performClick() }
        app.settle()
    }

    @Test
    fun defineLockUnlockAndTimeout() {
        AppRun().use { app ->
            app.login("09122000031").openMenu(app).tap(app, SettingsItem.SECURITY)
            app.await<SecurityFragment>().getInsiderContentBinding().securityRv.tapRow(app, 0)
            // A passcode takes two fragments: DefinePasswordFragment receives the digits, then
            // RepeatPasswordFragment must receive the same ones.
            app.await<DefinePasswordFragment>().type(app, "1204")
            val repeat = app.await<RepeatPasswordFragment>()
            repeat.type(app, "1205")
            assertEquals("تکرار رمز عبور صحیح نمی باشد", ShadowToast.getTextOfLatestToast())
            assertSame(repeat, app.activity.topFragment)
            // The mismatched "1205" stays entered. One backspace leaves "120", and the "4" typed
            // next makes "1204", which matches.
            app.click(repeat.binding.backspaceBtn)
            // The keypad's last row fits the screen.
            IntArray(2).also { repeat.binding.backspaceBtn.getLocationOnScreen(it) }.let { assertTrue(it[1] + repeat.binding.backspaceBtn.height <= app.activity.window.decorView.height) }
            repeat.type(app, "4")
            val security = app.await<SecurityFragment>()
            // With a passcode the list offers change, lock time, fingerprint and removal.
            assertEquals(4, security.getInsiderContentBinding().securityRv.adapter!!.itemCount)
        }
        // A new AppRun stands for the program opening again: no login is made, and the stored
        // passcode brings up the lock sheet.
        AppRun().use { app ->
            app.settle()
            val lock = app.sheet<EnterPasswordBottomSheet>()
            assertTrue(lock.isShowing)
            // A wrong passcode only shows a toast; the sheet stays up for another try.
            lock.type(app, "4321")
            assertEquals("رمز عبور صحیح نمی باشد!", ShadowToast.getTextOfLatestToast())
            assertTrue(lock.isShowing)
            // The forgot line, below the keypad's last row, fits the screen and offers to log in again.
            IntArray(2).also { lock.binding.b.e.getLocationOnScreen(it) }.let { assertTrue(it[1] + lock.binding.b.e.height <= app.activity.window.decorView.height) }
            app.click(lock.binding.b.e)
            app.reachable(app.sheet<ForgotPasswordBottomSheet>().binding.outlinedButton.button).performClick()
            lock.type(app, "13")
            app.click(lock.binding.b.g)
            lock.type(app, "204")
            // The sheet closes once the entered digits match the passcode, which may happen after
            // later work, so the test polls.
            app.until { !lock.isShowing }

            // Security is guarded again: opening it asks for the passcode on a fresh lock sheet.
            app.await<ir.elrira.ghabzino.ui.fragment.home.MainFragment>().openMenu(app).tap(app, SettingsItem.SECURITY)
            app.sheet<EnterPasswordBottomSheet>().type(app, "1204")
            app.await<SecurityFragment>().getInsiderContentBinding().securityRv.tapRow(app, 1)
            app.sheet<SimpleDataItemsBottomSheet>().binding.simpleItemRecyclerView.tapRow(app, 0)
        }
        // Opened again within the minute chosen: no lock.
        AppRun().use { app ->
            app.await<ir.elrira.ghabzino.ui.fragment.home.MainFragment>()
            // `as?` gives null when the latest dialog is not a lock sheet or there is none, and
            // `== true` turns that null into false, so the assertion holds whenever no lock is
            // showing.
            assertFalse((ShadowDialog.getLatestDialog() as? EnterPasswordBottomSheet)?.isShowing == true)
        }
    }

    /** A device with a fingerprint: the switch turned on with a passcode, then the lock opens on a matched finger. */
    @Test
    fun fingerprintUnlock() {
        // This runs before the first AppRun, so the program's biometric check already sees a
        // device that can authenticate.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        AppRun().use { app ->
            app.login("09122000032").openMenu(app).tap(app, SettingsItem.SECURITY)
            app.await<SecurityFragment>().getInsiderContentBinding().securityRv.tapRow(app, 0)
            app.await<DefinePasswordFragment>().type(app, "2468")
            app.await<RepeatPasswordFragment>().type(app, "2468")
            // Row 2 of the four-row list turns the fingerprint switch on once a passcode exists.
            app.await<SecurityFragment>().getInsiderContentBinding().securityRv.tapRow(app, 2)
        }
        AppRun().use { app ->
            val lock = app.sheet<EnterPasswordBottomSheet>()
            // The prompt appears after the lock sheet, so the test polls for it before acting on
            // it.
            app.until { ShadowBiometricPrompt.getCurrentPrompt() != null }
            // One failed attempt gives a toast and leaves the lock showing; the success that
            // follows closes it.
            ShadowBiometricPrompt.failCurrentSessionOnce()
            app.settle()
            assertEquals("اثر انگشت شناسایی نشد!", ShadowToast.getTextOfLatestToast())
            assertTrue(lock.isShowing)
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            app.until { !lock.isShowing }
        }
    }
}
