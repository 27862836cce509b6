package ir.elrira.ghabzino.jobs.bills

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillDetailsInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillImageInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.result.ElectricityBillResultDetailsFragment
import ir.elrira.ghabzino.ui.fragment.result.ElectricityBillResultSummaryFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BaseResultBottomContentBinding

/** The terms sheet of a paid request with a short wallet: its charge button, paid at the bank, and back. */
fun AppRun.chargeAtBank() {
    settle()
    clickText(shownTexts().last { it.startsWith("Charge ") })
    (await<ChargeWalletFragment>().bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button.performClick()
    settle()
    val link = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.mapNotNull { it.dataString }.last()
    val http = URL(link).openConnection() as HttpURLConnection
    http.instanceFollowRedirects = false
    http.requestMethod = "POST"
    http.doOutput = true
    http.outputStream.use { it.write("result=paid".toByteArray()) }
    assertEquals(302, http.responseCode)
    activity.onBackPressed()
}

/**
 * A paid extended request ([ask] opens its terms): a short wallet charged at the bank and the request
 * asked again, the fee taken from the wallet, then the code the stand-in sent to [mobile] typed in.
 */
fun AppRun.payFeeAndConfirm(mobile: String, ask: () -> Unit) {
    ask()
    settle()
    if (shownTexts().any { it.startsWith("Charge ") }) {
        chargeAtBank()
        ask()
    }
    clickText("Deduct from wallet")
    settle()
    (ShadowDialog.getLatestDialog() as EnterOTPBottomSheet).setOtp(backend.sentCode(mobile)!!)
    settle()
}

/** The last page the app opened in the browser. */
fun openedLink(): String =
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.mapNotNull { it.dataString }.last()

/**
 * J12: the electricity tile, a bill id, the summary with amount and due date; the details by the
 * subscriber's mobile (the short wallet charged at the bank, the fee taken, a code sent); the bill image.
 */
@RunWith(RobolectricTestRunner::class)
class ElectricityBillJobTest {

    @Test
    fun electricityBill() {
        AppRun().use { app ->
            app.login("09123001201")
            app.tapTile("ELECTRICITY")
            app.inquire<ElectricityBillInquiryFragment>("123456712325")
            val summary = app.await<ElectricityBillResultSummaryFragment>()
            val bill = summary.billResultOutput!!.bill!!
            app.settle()
            assertTrue(app.shownTexts().toString(), app.showsNumber(bill.amount.toString()))
            assertTrue(app.shownTexts().toString(), bill.paymentDate in app.shownTexts())

            app.clickText("مشاهده جزئیات")
            app.await<ElectricityBillDetailsInquiryFragment>()
            assertTrue(app.shownTexts().toString(), "123456712325" in app.shownTexts())
            app.payFeeAndConfirm("09123001201") { app.inquire<ElectricityBillDetailsInquiryFragment>("09123001202") }
            val full = app.await<ElectricityBillResultDetailsFragment>().billResultOutput!!.bill!!
            app.settle()
            assertTrue(app.shownTexts().toString(), full.address in app.shownTexts())

            // leaving the paid details asks first
            app.activity.onBackPressed()
            app.clickText("خروج از صفحه")
            app.activity.onBackPressed()
            app.await<ElectricityBillResultSummaryFragment>()
            app.clickText("دریافت تصویر")
            app.payFeeAndConfirm("09123001201") { app.inquire<ElectricityBillImageInquiryFragment>("09123001202") }
            val image = openedLink()
            assertTrue(image, image.endsWith("bill-123456712325.pdf"))
        }
    }
}
