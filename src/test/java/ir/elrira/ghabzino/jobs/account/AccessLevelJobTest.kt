/*
 * Drives the access-level upgrade through the UI: it logs in, opens the menu's authentication
 * entry, waits for the level list, continues to the verifying screen and ends on the success
 * sheet. It then fetches the profile from the backend with the session token to check what was
 * stored. The second test first raises the account through two upgrade calls made directly on the
 * backend, and then expects the civil registry screen when it continues.
 */
package ir.elrira.ghabzino.jobs.account

import android.widget.EditText
import android.widget.TextView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.bottomSheet.UserAccountAuthenticationUpgradeSuccessfulBottomSheet
import ir.elrira.ghabzino.ui.fragment.userAccount.UserAccountAuthenticationFragment
import ir.elrira.ghabzino.ui.fragment.userAccount.UserAccountAuthenticationViaIranMobileNumberVerifyFragment
import ir.elrira.ghabzino.ui.fragment.userAccount.UserAccountAuthenticationViaCivilRegistryVerificationFragment
import ir.elrira.ghabzino.ui.bottomSheet.NumberPickerBottomSheet
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppSettings
import unnamed.BaseResultBottomContentBinding
import unnamed.SettingsItem

/** The access-level upgrade from the menu: the levels listed, the next one (the login number verified) reached. */
@RunWith(RobolectricTestRunner::class)
class AccessLevelJobTest {

    /**
     * Each result-style screen here moves on through the Continue button in its bottom content
     * binding, and the cast requires that binding type.
     */
    private fun BaseResultFragment<*>.proceed() =
        (getBottomContentViewBinding() as BaseResultBottomContentBinding).btnContinue.button.performClick()

    @Test
    fun upgradeByMobileNumber() {
        AppRun().use { app ->
            app.login("09122000061").openMenu(app).tap(app, SettingsItem.AUTHENTICATION)
            val levels = app.await<UserAccountAuthenticationFragment>()
            // The list must show three level rows before continue is pressed.
            app.until { levels.getInsiderContentBinding().accessLevelsRv.adapter?.itemCount == 3 }
            levels.proceed()
            val verify = app.await<UserAccountAuthenticationViaIranMobileNumberVerifyFragment>()
            // Types the login number into the first EditText of the first input row, so the
            // verified number matches the one this account logged in with.
            views(verify.getInsiderContentBinding().inputsRv.row(app, 0).itemView).filterIsInstance<EditText>().first().setText("09122000061")
            app.settle()
            verify.proceed()
            app.sheet<UserAccountAuthenticationUpgradeSuccessfulBottomSheet>()
            // Reads CurrentAccessLevel.TitleSummary from the fresh profile to confirm the level
            // the backend now holds.
            assertEquals("سطح ۱", app.call("GetProfileInfoV2", token = AppSettings.getUserToken()).getJSONObject("CurrentAccessLevel").getString("TitleSummary"))
        }
    }

    /** The civil registry level with the birth date picker's own default (1370/1/1, a one-digit month and day). */
    @Test
    fun civilRegistryWithThePickedDate() {
        AppRun().use { app ->
            val main = app.login("09122000062")
            // These two calls, made with the session token, take the account past the
            // mobile-number and national-id steps without going through the UI.
            app.call("UpgradeUserAccessLevelViaIranMobileNumberVerify", JSONObject().put("MobileNumber", "09122000062"), AppSettings.getUserToken())
            app.call("UpgradeUserAccessLevelViaShahkar", JSONObject().put("NationalID", "0012345679"), AppSettings.getUserToken())
            main.openMenu(app).tap(app, SettingsItem.AUTHENTICATION)
            val levels = app.await<UserAccountAuthenticationFragment>()
            app.until { levels.getInsiderContentBinding().accessLevelsRv.adapter?.itemCount == 3 }
            levels.proceed()
            val registry = app.await<UserAccountAuthenticationViaCivilRegistryVerificationFragment>()
            val dateRow = registry.getInsiderContentBinding().inputsRv.row(app, 0).itemView
            // The date row opens its picker through the first view inside it that has a click
            // listener.
            app.click(views(dateRow).first { it.hasOnClickListeners() })
            app.sheet<NumberPickerBottomSheet>()
            // Confirms the picker without moving it, so the default date 1370/1/1 is the value
            // submitted.
            app.clickText("تایید")
            // the row keeps its title over the picked date
            assertEquals(2, views(dateRow).filterIsInstance<TextView>().count { it.isShown && it.text.isNotEmpty() })
            registry.proceed()
            app.sheet<UserAccountAuthenticationUpgradeSuccessfulBottomSheet>()
            // The picked 1370/1/1 comes back zero-padded as 1370/01/01.
            assertEquals("1370/01/01", app.call("GetProfileInfoV2", token = AppSettings.getUserToken()).getString("BirthDate"))
        }
    }
}
