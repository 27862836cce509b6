package ir.elrira.ghabzino.jobs.bank

import android.content.Intent
import android.net.Uri
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaDeviceNotSupportNfcFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J41 as far as this version goes: its SDK handle is null in the program and no tile offers it; the
 * service link reaches it, and a phone without NFC gets the not-supported screen.
 */
@RunWith(RobolectricTestRunner::class)
class KahrobaJobTest {

    @Test
    fun phoneWithoutNfcGetsItsScreen() {
        AppRun().use { it.login("09126004101") }
        AppRun(Intent(Intent.ACTION_VIEW, Uri.parse("ghabzino://ir.elrira.ghabzino?service=KAHROBA"))).use { app ->
            app.await<KahrobaDeviceNotSupportNfcFragment>()
        }
    }
}
