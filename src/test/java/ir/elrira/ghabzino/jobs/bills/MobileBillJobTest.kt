/*
 * Drives the app's mobile bill flows end to end through AppRun, with each test logging in its own
 * number and tapping the MOBILE tile first. Control runs the same way in every test: inquire on
 * MobileBillInquiryFragment, await the result fragment for the operator, settle, then act on that
 * screen. Payments leave the app at the gateway through payAtGateway, payAt or an opened link.
 * Outcomes are read back from shown texts, from the result fragment's own data, or from the
 * GetEndUserPaymentHistoryDetailV3 backend call.
 */
package ir.elrira.ghabzino.jobs.bills

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.payAt
import java.net.URL
import unnamed.formatAmount
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.MobileBillInquiryFragment
import ir.elrira.ghabzino.ui.adapter.SingleSelectionItemAdapter
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillMCIResultDetailsFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillMCIResultFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillMTNResultFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillResultFragment
import ir.elrira.ghabzino.ui.fragment.result.MobileBillRightelResultFragment
import android.content.Intent
import android.net.Uri
import ir.elrira.ghabzino.ui.activity.CallBackActivity
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.wallet.TopUpDirectPurchaseWalletPaymentResultFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The mobile tile; a number of each operator opens that operator's bill with its amount, a ported one the picked operator's; MCI's
 * extended bill and bill image (fee from the wallet, a code sent), MTN's bill paid by top-up direct
 * purchase (at the bank, its mid term alone too, or from the wallet charged first), Rightel's to the basket.
 */
@RunWith(RobolectricTestRunner::class)
class MobileBillJobTest {

    @Test
    fun mobileBillOfEachOperator() {
        AppRun().use { app ->
            app.login("09123001601")
            app.tapTile("MOBILE")
            // Awaits the common base type, so the loop below can check which operator subclass
            // came back. The settle after await lets the amounts bind before shownTexts is read.
            fun bill(number: String): MobileBillResultFragment {
                app.inquire<MobileBillInquiryFragment>(number)
                return app.await<MobileBillResultFragment>().also { app.settle() }
            }
            // Each number's prefix is paired with the screen it must open: 0912 with MCI, 0935
            // with MTN and 0921 with Rightel.
            for ((number, screen) in listOf("09123001602" to MobileBillMCIResultFragment::class,
                "09353001603" to MobileBillMTNResultFragment::class, "09213001604" to MobileBillRightelResultFragment::class)) {
                val result = bill(number)
                // isInstance on the KClass accepts subclasses too. The failure message is the
                // actual class's simple name.
                assertTrue(result.javaClass.simpleName, screen.isInstance(result))
                val out = result.communicationBillOutput!!
                // listOfNotNull drops a missing term, so a bill with only a final term still
                // passes. The check succeeds if any present term's amount is shown as a number.
                assertTrue(app.shownTexts().toString(), listOfNotNull(out.midTerm, out.finalTerm).any { app.showsNumber(it.amount.toString()) })
                // Going back lets the next number be inquired from the input screen.
                app.activity.onBackPressed()
            }
            // a ported 0912 number: Irancell picked among the operators shown, Irancell's bill
            val input = app.inputScreen<MobileBillInquiryFragment>()
            // The input is filled directly instead of through inquire, and the settle lets the
            // operator picker fill before a choice is made.
            input.setValueToInput(input.product.inputs[0], "09123001605")
            app.settle()
            val operators = input.mainContentViewBinding.iconSelection.singleSelectItemsRv
            // Irancell is found by its inquiryType, not by position. If it is missing,
            // indexOfFirst gives -1, the view holder lookup gives null, and the !! fails the test.
            val irancell = (operators.adapter as SingleSelectionItemAdapter<*>).items.indexOfFirst { it.inquiryType == "MtnMobileBillInquiry" }
            app.click(operators.findViewHolderForAdapterPosition(irancell)!!.itemView.requireViewById(R.id.button))
            app.click(input.mainContentViewBinding.inquiryButton.button)
            val ported = app.await<MobileBillResultFragment>()
            // Although this is a 0912 number like the MCI one above, the picked operator decides
            // the screen.
            assertTrue(ported.javaClass.simpleName, ported is MobileBillMTNResultFragment)
        }
    }

    @Test
    fun mciExtendedBillAndImage() {
        AppRun().use { app ->
            app.login("09123001611")
            app.tapTile("MOBILE")
            app.inquire<MobileBillInquiryFragment>("09123001612")
            val result = app.await<MobileBillMCIResultFragment>()
            app.settle()
            // cycleItems.last() picks the final cycle, whose name is scrolled to and tapped.
            app.clickScrolled(result.cycleItems.last().cycleName)
            // The details tap is wrapped in the fee payment and confirmation for the same inquired
            // line.
            app.payFeeAndConfirm("09123001612") { app.clickScrolled("مشاهده جزئیات") }
            val details = app.await<MobileBillMCIResultDetailsFragment>().billResultOutput!!.bill!!
            app.settle()
            // `in` on the list of shown texts needs whole-string equality, so the full name and
            // the address must each be a text of their own.
            assertTrue(app.shownTexts().toString(), details.fullName in app.shownTexts() && details.address in app.shownTexts())
            app.activity.onBackPressed()
            // The exit text leads back to the MCI result, which is awaited and settled before the
            // second paid action starts from it.
            app.clickText("خروج از صفحه")
            app.await<MobileBillMCIResultFragment>()
            app.settle()
            app.payFeeAndConfirm("09123001612") { app.clickScrolled("دریافت تصویر") }
            // The opened link must end with the line's PDF name, and its file text must name the
            // subscriber.
            val image = app.openedLink()
            assertTrue(image, image.endsWith("bill-09123001612.pdf"))
            assertTrue(fileText(image).contains("(Subscriber: 09123001612)"))
        }
    }

    @Test
    fun mtnPaidByTopUpDirectPurchase() {
        AppRun().use { app ->
            app.login("09123001621")
            app.tapTile("MOBILE")
            app.inquire<MobileBillInquiryFragment>("09353001622")
            app.await<MobileBillMTNResultFragment>()
            app.settle()
            // the pay button (its amount with the gateway's fee): the bank's page
            app.until({ app.shownTexts().toString() }) { app.shownTexts().any { it.startsWith("پرداخت ") && it.endsWith("ریال") } }
            app.clickText(app.shownTexts().first { it.startsWith("پرداخت ") && it.endsWith("ریال") })
            val back = app.payAtGateway().substringAfter("href=\"").substringBefore('"')
            // Starts CallBackActivity with ACTION_VIEW on that URI, as the bank's return would.
            // setup() runs it up to resumed.
            val callback = Robolectric.buildActivity(CallBackActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(back))).setup().get()
            // The activity the callback starts is wrapped in its own run and settled; use closes
            // it.
            AppRun(shadowOf(callback).nextStartedActivity).use { it.settle() }
        }
        // back through the bank's callback: the new user's history holds the payment
        AppRun().use { app ->
            val main = app.await<MainFragment>()
            val history = main.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
            // The adapter is null until it is bound, and ?: 0 keeps the wait going until then.
            app.until({ "no history rows" }) { (history.mainContentViewBinding.historyRv.adapter?.itemCount ?: 0) > 0 }
            // recorded as the line's mobile bill, not as a top-up
            val paid = app.call("GetEndUserPaymentHistoryDetailV3", org.json.JSONObject().put("PageNumber", 1)).getJSONArray("PaymentObjects").getJSONObject(0)
            assertTrue(paid.toString(), paid.getString("BillType") == "Mobile")
        }
    }

    @Test
    fun mtnMidTermAloneAtTheBank() {
        AppRun().use { app ->
            app.login("09123001651")
            app.tapTile("MOBILE")
            app.inquire<MobileBillInquiryFragment>("09353001652")
            val result = app.await<MobileBillMTNResultFragment>()
            app.settle()
            // the mid term ticked, the final unticked: the one pay button reads the mid term and its fee, the bank asks that
            val mid = result.cycleItems.single { it.isMidTerm }
            app.tapTermRadios()
            val check = result.walletPreCheckOutput!!
            // The total must equal the mid term plus the fee, for example 100000 + 2000 = 102000,
            // and exactly one pay button may show.
            assertTrue(check.totalAmount == mid.amount + check.feeAmount && app.shownTexts().count { it.startsWith("پرداخت ") && it.endsWith("ریال") } == 1)
            // formatAmount builds the button text, so the click matches the app's own formatting
            // of the total.
            app.clickText("پرداخت " + check.totalAmount.formatAmount("ریال"))
            // Only a link with "/gateway/" in it counts, so other opened links are skipped.
            val link = app.openedLink { "/gateway/" in it }
            // The gateway page shows the raw total without grouping.
            assertTrue(URL(link).readText().contains("مبلغ: ${check.totalAmount} ریال"))
            payAt(link)
            // history records the mid term
            val paid = app.call("GetEndUserPaymentHistoryDetailV3", org.json.JSONObject().put("PageNumber", 1)).getJSONArray("PaymentObjects").getJSONObject(0)
            // The history amount is the mid term alone, without the gateway fee.
            assertTrue(paid.toString(), paid.getLong("Amount") == mid.amount)
        }
    }

    @Test
    fun mtnPaidFromTheWallet() {
        AppRun().use { app ->
            app.login("09123001641")
            app.tapTile("MOBILE")
            app.inquire<MobileBillInquiryFragment>("09353001642")
            app.await<MobileBillMTNResultFragment>()
            // the wallet picked: empty, the button charges it at the bank, and back the bill is paid from it
            app.clickText("کیف پول")
            app.clickText("افزایش موجودی")
            app.await<ChargeWalletFragment>()
            app.clickText("پرداخت")
            // back = true follows the gateway back into the app, which must land on the top-up
            // wallet payment result.
            app.payAtGateway(back = true)
            app.await<TopUpDirectPurchaseWalletPaymentResultFragment>()
            app.settle()
            // The check compares against the app's own successful_payment string, so it does not
            // depend on the locale's wording.
            assertTrue(app.shownTexts().toString(), app.activity.getString(R.string.successful_payment) in app.shownTexts())
        }
    }

    @Test
    fun rightelToBasket() {
        AppRun().use { app ->
            app.login("09123001631")
            app.tapTile("MOBILE")
            app.inquire<MobileBillInquiryFragment>("09213001632")
            val result = app.await<MobileBillRightelResultFragment>()
            app.settle()
            // The amount of the first selected cycle is what the basket must show after
            // confirming.
            val amount = result.cycleItems.first { it.isSelected }.amount
            app.clickText("تایید و ادامه")
            app.await<MainFragment>()
            // That amount must appear on the main screen once it has been added.
            app.until({ app.shownTexts().toString() }) { app.showsNumber(amount.toString()) }
        }
    }
}
