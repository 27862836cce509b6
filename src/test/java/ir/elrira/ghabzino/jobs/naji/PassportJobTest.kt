/*
 * Runs the passport status inquiry paid from the wallet, then the passport image fetch. Each is
 * tried, charged at the gateway and tried again. The same national code, 0012345679, links the
 * inquiry inputs to the downloaded image checked at the end.
 */
package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.windows
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaPassportStatusResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.InputType

/**
 * The passport status paid from the wallet (the ordinary passport's details, the pilgrimage
 * one's absence), then its image: the birth year picked, the wallet charged again, the image opened.
 */
@RunWith(RobolectricTestRunner::class)
class PassportJobTest {

    @Test
    fun passportStatusAndImage() {
        AppRun().use { app ->
            app.login("09125000035")
            app.tapTile("NajaServicePassportStatus")
            val input = app.await<BaseInputFragment>()
            input.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000035")
            app.chargeByGateway()
            input.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000035")
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            app.await<NajaPassportStatusResultFragment>()
            app.settle()
            // Both texts must show: the passport number, and the message that no passport was
            // issued for this national code. On failure, the assertion message lists every shown
            // text.
            assertTrue(app.shownTexts().toString(), "P12822131" in app.shownTexts() && "گذرنامه‌ای برای این کد ملی صادر نشده است." in app.shownTexts())

            app.clickText("دریافت تصویر")
            app.clickText("تایید")
            // After this charge the result screen is awaited again before the image request is
            // repeated.
            app.chargeByGateway()
            app.await<NajaPassportStatusResultFragment>()
            app.clickText("دریافت تصویر")
            app.clickText("تایید")
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            // The opened link is picked by the national code in its URL. It is then downloaded and
            // decoded to check that it names the same code.
            assertTrue(String(java.net.URL(app.openedLink { it.contains("passport-0012345679") }).readBytes()).contains("National ID: 0012345679"))
        }
    }
}
