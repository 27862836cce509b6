/*
 * Walks the electricity bill through the app as a user would, checking each result fragment's bill
 * data against the texts shown on screen. The first test answers the scanner activity with a
 * barcode, reads the summary, then opens the details and the image, each behind a fee paid through
 * payFeeAndConfirm. The code that test types is read from the backend for the mobile passed in,
 * not the logged-in one. The second test types a wrong code and expects a refusal, with the
 * details inquiry left on top.
 */
package ir.elrira.ghabzino.jobs.bills

import android.app.Activity
import android.content.Intent
import com.google.zxing.client.android.Intents
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillDetailsInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillImageInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.ElectricityBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.ElectricityBillResultDetailsFragment
import ir.elrira.ghabzino.ui.fragment.result.ElectricityBillResultSummaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BillInputBinding
import unnamed.DefaultRequestHolder
import unnamed.customViewBinding

/**
 * The electricity tile, a bill's barcode scanned, the summary of its bill id with amount and due date; the details by the
 * subscriber's mobile (the short wallet charged at the bank, the fee taken, a code sent to that mobile); the bill image.
 */
@RunWith(RobolectricTestRunner::class)
class ElectricityBillJobTest {

    @Test
    fun electricityBill() {
        AppRun().use { app ->
            app.login("09123001201")
            app.tapTile("ELECTRICITY")
            // the bill's barcode scanned: the scanner app answers with its 26 digits
            val input = app.inputScreen<ElectricityBillInquiryFragment>()
            val row = input.mainContentViewBinding.inputsRv.findViewHolderForAdapterPosition(0) as DefaultRequestHolder
            // The row's icon starts an activity for a result; the next line takes that intent so
            // the result can be sent back to it.
            app.click((row.customViewBinding as BillInputBinding).inputIconButton.button)
            val scan = shadowOf(app.activity).nextStartedActivityForResult.intent
            // 13 digits of the 12-digit bill id with a leading zero, then a payment id for 192000
            // rials (192, year 5, month "03", two check digits) padded to 13.
            val barcode = "0123456712325" + paymentId("123456712325", 192000).padStart(13, '0')
            shadowOf(app.activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, barcode))
            // No values are typed here, so the inquiry uses what the scan put into the field.
            app.fillAndPress(input, 0, emptyArray())
            val summary = app.await<ElectricityBillResultSummaryFragment>()
            val bill = summary.billResultOutput!!.bill!!
            app.settle()
            // The scanned barcode has a leading zero, but the bill id comes back as the 12 digits
            // without it.
            assertEquals("123456712325", bill.billID)
            assertTrue(app.shownTexts().toString(), app.showsNumber(bill.amount.toString()))
            assertTrue(app.shownTexts().toString(), bill.paymentDate in app.shownTexts())

            app.clickText("مشاهده جزئیات")
            app.await<ElectricityBillDetailsInquiryFragment>()
            assertTrue(app.shownTexts().toString(), "123456712325" in app.shownTexts())
            // The details are asked for a second mobile, and the code typed is the one sent to
            // that mobile.
            app.payFeeAndConfirm("09123001202") { app.inquire<ElectricityBillDetailsInquiryFragment>("09123001202") }
            val full = app.await<ElectricityBillResultDetailsFragment>().billResultOutput!!.bill!!
            app.settle()
            assertTrue(app.shownTexts().toString(), full.address in app.shownTexts())

            // leaving the paid details asks first
            app.activity.onBackPressed()
            // The first back opens the leave prompt, and this confirms it; the second back then
            // reaches the summary, which the await below checks.
            app.clickText("خروج از صفحه")
            app.activity.onBackPressed()
            app.await<ElectricityBillResultSummaryFragment>()
            // the image button, scrolled into view as a user scrolls to it
            ir.elrira.ghabzino.views(summary.mainContentViewBinding.root).first { (it as? android.widget.TextView)?.text?.toString() == "دریافت تصویر" }.let { app.scrolledTo(it) }
            app.clickText("دریافت تصویر")
            app.payFeeAndConfirm("09123001202") { app.inquire<ElectricityBillImageInquiryFragment>("09123001202") }
            val image = app.openedLink()
            // The opened link must name the PDF of the scanned bill id, and its text must carry
            // that id.
            assertTrue(image, image.endsWith("bill-123456712325.pdf"))
            assertTrue(fileText(image).contains("(Bill ID: 123456712325)"))
        }
    }

    @Test
    fun detailsRefusedOnAWrongCode() {
        AppRun().use { app ->
            app.login("09123001211")
            app.tapTile("ELECTRICITY")
            app.inquire<ElectricityBillInquiryFragment>("123456712325")
            app.await<ElectricityBillResultSummaryFragment>()
            app.clickText("مشاهده جزئیات")
            app.payFeeAndConfirm("09123001212") { app.inquire<ElectricityBillDetailsInquiryFragment>("09123001212") }
            app.await<ElectricityBillResultDetailsFragment>()
            // a second request, its code mistyped: the stand-in's refusal shown, no details
            app.activity.onBackPressed()
            app.clickText("خروج از صفحه")
            app.payFee { app.inquire<ElectricityBillDetailsInquiryFragment>("09123001212") }
            // Each digit is raised by one, modulo 10, so "1239" becomes "2340" and every digit
            // differs from the sent code.
            app.typeCode(app.backend.sentCode("09123001212")!!.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
            app.until({ app.shownTexts().toString() }) { "کد تأیید اشتباه است." in app.shownTexts() }
            // Because the code was refused, no details screen replaced the inquiry.
            assertTrue(app.activity.topFragment is ElectricityBillDetailsInquiryFragment)
        }
    }
}
