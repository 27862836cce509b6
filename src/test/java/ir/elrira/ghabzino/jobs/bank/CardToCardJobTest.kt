package ir.elrira.ghabzino.jobs.bank

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.bottomSheet.AuthenticationRequiredBottomSheet
import ir.elrira.ghabzino.ui.fragment.cardToCard.CardToCardFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J40 from home's tile: a source card enrolled at the stand-in's card page is then picked from the
 * saved cards, a destination card is typed, and the transfer asks for the account's authentication
 * first (the stand-in refuses transfers below that level).
 */
@RunWith(RobolectricTestRunner::class)
class CardToCardJobTest {

    @Test
    fun enrolPickCardsAndTransferNeedsAuthentication() {
        AppRun().use { app ->
            app.login("09126000040")
            app.tap("کارت به کارت")
            app.await<CardToCardFragment>()
            app.tap("شماره کارت مبدأ")
            app.tap("افزودن کارت مبدأ")
            val page = URL(shadowOf(app.activity).nextStartedActivity.dataString).openConnection() as HttpURLConnection
            page.instanceFollowRedirects = false
            page.requestMethod = "POST"
            page.doOutput = true
            page.outputStream.use { it.write("pan=6037991234567893".toByteArray()) }
            assertTrue(page.getHeaderField("Location").startsWith("ghabzino://"))
            ShadowDialog.getLatestDialog().dismiss()
            app.tap("شماره کارت مبدأ")
            app.tapWhere { it.endsWith(" - کارت") }
            app.seen("6037-99**-****-7893")
            app.tap("شماره کارت مقصد")
            app.type("6104337812345674")
            app.tap("تایید")
            app.seen("6104-3378-1234-5674")
            app.type("500000", inDialog = false)
            app.tap("تایید")
            app.seen("احراز هویت")
            assertTrue(ShadowDialog.getShownDialogs().any { it is AuthenticationRequiredBottomSheet })
        }
    }
}
