package ir.elrira.ghabzino.jobs.bank

import android.content.Intent
import android.net.Uri
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.helper.kahroba.AppHceService
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaDeviceNotSupportNfcFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * As far as this version goes: its SDK handle is null in the program and no tile offers it; the
 * service link reaches it, and a phone without NFC gets the not-supported screen. With no card set
 * up there is no Kahroba token, so the card-emulation service refuses a reader before any payment.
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

    @Test
    fun cardEmulationRefusesAReaderWithoutAToken() {
        val service = Robolectric.setupService(AppHceService::class.java)
        val selectApdu = byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00)
        assertArrayEquals(byteArrayOf(0x69, 0x85.toByte()), service.processCommandApdu(selectApdu, null))
    }
}
