/*
 * Opens the support, about-us and organisation pages from one logged-in menu and checks each
 * page's content and the intent every link starts. The pages are visited in order, and back is
 * pressed between them so each tap lands on the menu again. The intents are read from
 * Robolectric's shadow of the activity, one per click.
 */
package ir.elrira.ghabzino.jobs.account

import android.content.Intent
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.fragment.menu.AboutUsFragment
import ir.elrira.ghabzino.ui.fragment.menu.GhabzinoORGFragment
import ir.elrira.ghabzino.ui.fragment.menu.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SettingsItem

/** Support, about us, organisation page: each opens from the menu, shows its content and its links open. */
@RunWith(RobolectricTestRunner::class)
class InfoPagesJobTest {

    @Test
    fun supportAboutUsAndOrganisation() {
        AppRun().use { app ->
            val menu = app.login("09122000091").openMenu(app)
            // Each call removes the next started intent from the queue, so every check must follow
            // its own click and keep the same order.
            val started = { shadowOf(app.activity).nextStartedActivity }

            menu.tap(app, SettingsItem.SUPPORT)
            val support = app.await<SupportFragment>().getInsiderContentBinding()
            // The support list must hold 11 rows.
            assertEquals(11, support.supportRecyclerView.adapter!!.itemCount)
            support.contactSupportView.button.performClick()
            // The call-centre number is the one the stand-in's config gave.
            assertEquals("tel:02100000000", started().dataString)
            support.telegramView.button.performClick()
            assertEquals("https://t.me/example_support", started().dataString)
            // Back closes the support page so the next tap reaches the menu.
            app.activity.onBackPressed()

            menu.tap(app, SettingsItem.ABOUT)
            val about = app.await<AboutUsFragment>().binding
            // The version label must read exactly 2.6.5.
            assertEquals("برنامه نسخه 2.6.5", about.g.text.toString())
            // Each icon's art (its word) is that of what its tap does: mail, Instagram, share.
            assertEquals(listOf(R.drawable.ic_about_us_email, R.drawable.ic_about_us_instagram, R.drawable.ic_about_us_share),
                listOf(about.b, about.c, about.d).map { shadowOf(it.drawable).createdFromResId })
            app.click(about.b)
            val mail = started()
            assertEquals(Intent.ACTION_CHOOSER, mail.action)
            // The mail intent is wrapped in a chooser, so the address is read from the inner
            // intent's data as its scheme-specific part.
            assertEquals("info@company.example", mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.schemeSpecificPart)
            app.click(about.c)
            assertEquals("instagram://user?username=sample_account", started().dataString)
            app.click(about.d)
            // Share also goes through a chooser, whose wrapped intent has the action ACTION_SEND.
            assertEquals(Intent.ACTION_SEND, started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
            app.activity.onBackPressed()

            menu.tap(app, SettingsItem.ORG)
            app.await<GhabzinoORGFragment>().binding.b.button.performClick()
            // The organisation link must carry its utm query parameters unchanged.
            assertEquals("https://company.example/organization?utm_source=mobileapp&utm_medium=appmenu&utm_campaign=app", started().dataString)
        }
    }
}
