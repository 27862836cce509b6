package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.result.ThirdPartyInsuranceResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The national code and the policy's unique code, the terms (the wallet charged at the bank
 * first), the code sent to the user, the policy's result.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyInsuranceJobTest {

    @Test
    fun thirdPartyInsurance() {
        AppRun().use { app ->
            app.login("09125000038")
            app.tapTile("ThirdPartyInsurance")
            app.inquire<BaseInputFragment>("0012345679", "1234567890123")
            app.chargeByGateway()
            app.inquire<BaseInputFragment>("0012345679", "1234567890123")
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            app.confirmCode("09125000038")
            app.await<ThirdPartyInsuranceResultFragment>()
            app.settle()
            // the card has no show-more button: the policyholder, the insurer and the dates show
            assertTrue(app.shownTexts().toString(), app.shownTexts().containsAll(listOf("نام بیمه گزار", "شرکت بیمه\u200cگر", "تاریخ ثبت بیمه\u200cنامه")))
        }
    }
}
