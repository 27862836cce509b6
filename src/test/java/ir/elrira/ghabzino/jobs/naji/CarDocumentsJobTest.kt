/*
 * Runs one car documents status inquiry from its home tile: the plate and the owner's inputs are
 * entered, the short wallet is charged at the gateway, the inquiry is repeated and paid from the
 * wallet, and then the result screen's texts and its post tracking are checked.
 */
package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.NajaCarIdentificationDocumentsStatusStepTwoFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaCarIdentificationDocumentsStatusResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.InputType

/** The car card and ownership document of a plate, paid from the wallet, then the card's course at the post. */
@RunWith(RobolectricTestRunner::class)
class CarDocumentsJobTest {

    @Test
    fun cardAndDocumentStatus() {
        AppRun().use { app ->
            app.login("09125000034")
            app.tapTile("NajaCarIdentificationDocumentsStatus")
            // The plate is typed section by section into the inquiry's first step.
            app.inquirePlate<BaseInputFragment>("12-ب-345-67")
            val owner = app.await<NajaCarIdentificationDocumentsStatusStepTwoFragment>()
            // The first attempt stops at the terms sheet because the wallet is short, which is why
            // the same inputs are entered again after the charge.
            owner.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000034")
            app.chargeByGateway()
            owner.inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000034")
            // Paying from the charged wallet is what opens the result screen.
            app.clickText(app.activity.getString(R.string.deduct_from_wallet))
            app.await<NajaCarIdentificationDocumentsStatusResultFragment>()
            app.settle()
            // The result must show this number and the issued status.
            assertTrue(app.shownTexts().toString(), "1000468557555" in app.shownTexts() && "صادر شده" in app.shownTexts())
            // the card's and the document's issuance dates, smart flag and types
            assertTrue(app.shownTexts().toString(), app.shownTexts().count { it.matches(Regex("\\d{4}/\\d{2}/\\d{2}")) } == 4 &&
                listOf("بله", "کارت المثنی", "سند اصلی").all { it in app.shownTexts() })
            app.clickText("پیگیری از پست")
            // until keeps checking until the postal details and the named sender appear, and
            // reports the shown texts if they do not.
            app.until({ app.shownTexts().toString() }) { "جزئیات بسته پستی" in app.shownTexts() && "راهور" in app.shownTexts() }
        }
    }
}
