/*
 * Checks that home's insurance tile loads, into the fragment's WebView, the backend's base URL
 * followed by files/insurance.html.
 */
package ir.elrira.ghabzino.jobs.bank

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.webview.InsuranceFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's insurance tile opens the insurance web page the config names (the stand-in's). */
@RunWith(RobolectricTestRunner::class)
class InsuranceJobTest {

    @Test
    fun insuranceTileLoadsTheConfiguredPage() {
        AppRun().use { app ->
            app.login("09126000042")
            app.tap("خرید بیمه")
            val screen = app.await<InsuranceFragment>()
            // The page loads after the fragment appears, so the test polls the shadow WebView
            // before comparing URLs.
            app.until({ "no page loaded" }) { shadowOf(screen.webView).lastLoadedUrl != null }
            assertEquals(app.backend.baseUrl() + "files/insurance.html", shadowOf(screen.webView).lastLoadedUrl)
        }
    }
}
