package ir.elrira.ghabzino.jobs.bills

import android.view.View
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.FixedLineBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.FixedLineBillResultFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BaseResultBottomContentBinding

/** The fixed-line tile, a phone number, its cycles shown with their amounts, then the mid term's bill image (fee from the wallet, a code sent);
 * the final term ticked on arrival, the mid term ticked and unticked (the final's amount shown), then ticked instead by taps, its amount shown above the button, and queued. */
@RunWith(RobolectricTestRunner::class)
class FixedLineBillJobTest {

    @Test
    fun fixedLineBill() {
        AppRun().use { app ->
            app.login("09123001501")
            app.tapTile("FIXED_LINE")
            // the number picked from the phone's contacts through the input's contacts icon
            val input = app.inputScreen<FixedLineBillInquiryFragment>()
            val contacts = input.requireView().requireViewById<View>(R.id.fixedLineIconLayout).requireViewById<View>(R.id.button)
            // a mobile contact is no fixed line: refused at the pick, the inputs stay empty
            app.pickContact(contacts, "0912 345 6789")
            app.until({ app.shownTexts().toString() }) { "شماره تلفن معتبر نیست." in app.shownTexts() && "23456789" !in app.shownTexts() }
            app.pickContact(contacts, "021 8877 6655")
            app.reachable(app.scrolledTo(input.mainContentViewBinding.inquiryButton.button)).performClick()
            val result = app.await<FixedLineBillResultFragment>()
            app.settle()
            assertTrue(result.cycleItems.size >= 2)
            for (cycle in result.cycleItems) {
                assertTrue(app.shownTexts().toString(), cycle.cycleName in app.shownTexts() && app.showsNumber(cycle.amount.toString()))
            }

            // the mid term's row opened, its image: the mid-term bill of the amount shown
            val mid = result.cycleItems.single { it.cycleName == app.activity.getString(R.string.mid_term) }
            app.clickScrolled(mid.cycleName)
            app.payFeeAndConfirm("09123001501") { app.clickScrolled("دریافت تصویر") }
            val image = app.openedLink()
            assertTrue(image, image.endsWith("bill-02188776655-mid.pdf"))
            assertTrue(fileText(image).contains("(Subscriber: 02188776655)") && fileText(image).contains("(Amount: ${mid.amount} Rials)"))

            // the final term arrives ticked; a tap on the mid term's radio and one on the final's: the mid term queued
            val final = result.cycleItems.single { it.isSelected }
            assertTrue(final.isFinalTerm)
            val amount = (result.bottomContentViewBinding as BaseResultBottomContentBinding).tvAmount
            // the mid term ticked, then unticked: the amount above the button is the final term's, which the button queues
            repeat(2) { app.tapTermRadios(1) }
            assertTrue(amount.text.toString(), amount.text.toString() == final.formattedAmount?.text)
            app.tapTermRadios()
            // the amount above the button: the mid term's
            assertTrue(amount.text.toString(), amount.isShown && amount.text.toString() == mid.formattedAmount?.text)
            app.clickText("تایید و ادامه")
            app.until({ app.shownTexts().toString() }) { app.showsNumber(mid.amount.toString()) && !app.showsNumber(final.amount.toString()) }
        }
    }
}
