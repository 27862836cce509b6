/*
 * Covers the menu's profile header, share, font scale, theme and update entries. Settings that
 * restart the program are checked across consecutive AppRun instances: one run changes the setting
 * and expects MainActivity to be started again, and the next run reads the result. The version
 * tests set a release on the shared backend and always reset it in finally, so that later tests
 * start without it.
 */
package ir.elrira.ghabzino.jobs.account

import android.content.Intent
import android.widget.CompoundButton
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.bottomSheet.FontScaleBottomSheet
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SettingsAdapter
import unnamed.SettingsItem
import unnamed.SettingsItemBinding
import ir.elrira.whygoogle.adapter.CommonViewHolder
import android.widget.TextView
import ir.elrira.versioncontrol.R as VcR
import ir.elrira.versioncontrol.VersionControlDialog

/** The menu's profile header, share, font scale and theme (each restarts the program with the new setting). */
@RunWith(RobolectricTestRunner::class)
class MenuJobTest {

    /**
     * Pops the next intent the activity started, taken from Robolectric's shadow.
     */
    private fun AppRun.nextStarted(): Intent = shadowOf(activity).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    private fun AppRun.themeSwitch(): CompoundButton {
        // Finds the theme row by its SettingsItem identifier instead of a fixed position, then
        // takes the switch from that row's binding.
        val rv = await<MainFragment>().openMenu(this).getMainContentViewBinding().rvMenu
        val holder = rv.row(this, (rv.adapter as SettingsAdapter).menuItems.indexOfFirst { it.identifier == SettingsItem.DAY_NIGHT })
        return (holder as CommonViewHolder<*, SettingsItemBinding>).mainView.switch
    }

    @Test
    fun profileShareFontScaleAndTheme() {
        AppRun().use { app ->
            val menu = app.login("09122000051").openMenu(app)
            app.until { menu.getTopContentViewBinding().tvPhone.text.isNotEmpty() }
            assertEquals("09122000051", menu.getTopContentViewBinding().tvPhone.text.toString())
            // The header's level text must equal the current_access_level string formatted with
            // the base level's title.
            assertEquals(app.activity.getString(R.string.current_access_level, "سطح پایه"), menu.getTopContentViewBinding().tvAuthenticationStep.text.toString())

            menu.tap(app, SettingsItem.SHARE)
            // the chooser opens once the version server has answered with the link
            app.until { shadowOf(app.activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
            val share = app.nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            // The shared text must contain the backend's base URL.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.backend.baseUrl()))

            menu.tap(app, SettingsItem.FONT_SCALE)
            // Setting the slider to 50 and confirming is expected to give fontScale 1.25 in the
            // next run.
            app.sheet<FontScaleBottomSheet>().binding.apply { c.progress = 50; b.button.performClick() }
            app.settle()
            // The change is applied by starting MainActivity again, and the next AppRun then
            // checks the new setting.
            assertEquals(MainActivity::class.java.name, app.nextStarted().component!!.className)
        }
        AppRun().use { app ->
            assertEquals(1.25f, app.activity.resources.configuration.fontScale, 0.001f)
            val switch = app.themeSwitch()
            // The switch starts off, and after tapping the row the third run must show it on.
            assertFalse(switch.isChecked)
            app.await<MainFragment>().openMenu(app).tap(app, SettingsItem.DAY_NIGHT)
            assertEquals(MainActivity::class.java.name, app.nextStarted().component!!.className)
        }
        AppRun().use { app -> assertTrue(app.themeSwitch().isChecked) }
    }

    /** A newer version published: the start offers it (VersionControlDialog, put off), the menu's update row opens its link. */
    @Test
    fun newerVersionOffered() {
        // The release is set on the shared backend, so finally clears it even when an assertion
        // fails.
        AppRun.backend.releaseVersion("9.0.0", false)
        try {
            AppRun().use { app ->
                val dialog = app.sheet<VersionControlDialog>()
                assertEquals("نسخه 9.0.0", dialog.findViewById<TextView>(VcR.id.titleTv)!!.text.toString())
                // The negative option puts the update off, so the dialog closes and login can go
                // on.
                dialog.findViewById<TextView>(VcR.id.negativeTv)!!.performClick()
                assertFalse(dialog.isShowing)
                val menu = app.login("09122000052").openMenu(app)
                app.until { (menu.getMainContentViewBinding().rvMenu.adapter as SettingsAdapter).menuItems.any { it.identifier == SettingsItem.UPDATE } }
                menu.tap(app, SettingsItem.UPDATE)
                // The update row opens the backend's base URL.
                assertEquals(app.backend.baseUrl(), app.nextStarted().dataString)
            }
        } finally {
            AppRun.backend.releaseVersion(null, false)
        }
    }

    /** A mandatory update: the dialog's update opens the version's page and closes the program. */
    @Test
    fun mandatoryUpdateClosesTheProgram() {
        AppRun.backend.releaseVersion("9.0.0", true)
        try {
            AppRun().use { app ->
                app.sheet<VersionControlDialog>().findViewById<TextView>(VcR.id.positiveTv)!!.performClick()
                assertEquals(app.backend.baseUrl(), app.nextStarted().dataString)
                // For a mandatory version, the positive option both starts the page and finishes
                // the activity.
                assertTrue(app.activity.isFinishing)
            }
        } finally {
            AppRun.backend.releaseVersion(null, false)
        }
    }
}
