package ir.elrira.ghabzino.jobs.naji

import android.widget.EditText
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.windows
import ir.elrira.ghabzino.jobs.account.openMenu
import ir.elrira.ghabzino.jobs.account.tap
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.result.ThirdPartyInsuranceResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SettingsItem

/**
 * J38: the Naji wallet charged from the menu, then the third-party insurance inquiry: the national
 * code and the policy's unique code, the code sent to the user, the policy's result.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyInsuranceJobTest {

    @Test
    fun thirdPartyInsurance() {
        AppRun().use { app ->
            val main = app.login("09125000038")
            main.openMenu(app).tap(app, SettingsItem.NAJI_WALLET)
            app.settle()
            windows().flatMap { views(it) }.filterIsInstance<EditText>().first { it.isShown && it.text.toString() == "10,000" }.setText("50000")
            app.clickText("پرداخت")
            app.payAtGateway(back = true)
            main.binding.bottomNavigation.home.root.performClick()
            app.tapTile("ThirdPartyInsurance")
            app.inquire<BaseInputFragment>("0012345679", "1234567890123")
            // the paid request's terms: its fee taken from the charged wallet
            app.clickText("Deduct from wallet")
            app.confirmCode("09125000038")
            app.await<ThirdPartyInsuranceResultFragment>()
            app.settle()
            assertTrue(app.shownTexts().toString(), app.shownTexts().any { it.contains("بیمه") })
        }
    }
}
