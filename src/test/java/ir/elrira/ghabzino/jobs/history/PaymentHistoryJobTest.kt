/*
 * Tests that pay bills through direct backend calls and the gateway page reached by payAt, then
 * open the history tab from the bottom navigation and check HistoryFragment's paged list, its
 * count and sum summary, search, type filter, rating prompt and per-type detail screens. Each test
 * logs in its own mobile number before paying. payMobileBills gathers several mobile bill
 * inquiries into one CustomBillDirectPayment and returns their sum, which the summary is checked
 * against. Backend calls such as GetEndUserPaymentHistoryDetailV3 read the same history, so a test
 * can take a trace number from it or confirm a deletion.
 */
package ir.elrira.ghabzino.jobs.history

import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.payAt
import ir.elrira.ghabzino.ui.bottomSheet.ConfirmationBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.RateBottomSheet
import ir.elrira.ghabzino.ui.bottomSheet.ShareBottomSheet
import ir.elrira.ghabzino.jobs.bills.mod11
import ir.elrira.ghabzino.jobs.bills.paymentId
import ir.elrira.ghabzino.jobs.bills.showsNumber
import ir.elrira.ghabzino.ui.fragment.history.MobileBillHistoryDetailsFragment
import ir.elrira.ghabzino.ui.fragment.history.TehranMunicipalityTollHistoryDetailsFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ToolbarBinding
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Bills paid at the stand-in's gateway page show in the history tab (ten a page, their count and sum, the
 * rating prompt); a row opens its type's detail screen, which shares the receipt and deletes the record.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentHistoryJobTest {

    /** Pays the final-term bills of [count] MCI numbers of [series] in one gateway payment. */
    private fun AppRun.payMobileBills(count: Int, series: String): Long {
        // Every final-term bill is collected into one array, so all of them go into a single
        // gateway payment.
        val bills = JSONArray()
        var sum = 0L
        // Numbers are the series followed by a zero-padded four-digit index, for example "0912701"
        // plus "0000" through "0011" when count is 12.
        repeat(count) { i ->
            val bill = call("MciMobileBillInquiry", JSONObject().put("MobileNumber", series + "%04d".format(i))).getJSONObject("FinalTerm")
            bills.put(bill)
            // The running total of the amounts is returned so that callers can match it against
            // the history summary.
            sum += bill.getLong("Amount")
        }
        val link = call("CustomBillDirectPayment", JSONObject().put("Bills", bills).put("GatewayID", 1)).getString("PaymentLink")
        // payAt returns the gateway page's text, and this phrase is the success message a paid
        // link must show.
        assertTrue(payAt(link).contains("پرداخت انجام شد"))
        return sum
    }

    @Test
    fun paidBillsListedPagedOpenedSharedAndDeleted() {
        AppRun().use { app ->
            val main = app.login("09127000001")
            // Twelve bills give twelve rows: a full page of ten, then two more.
            val paid = app.payMobileBills(12, "0912701")
            main.binding.bottomNavigation.history.root.performClick()
            app.settle()
            // single() throws unless exactly one HistoryFragment is attached, so this fails if the
            // tab did not open.
            val history = main.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
            val list: RecyclerView = history.mainContentViewBinding.historyRv
            // ten a page: the second is fetched once the first page's last row shows
            list.scrollToPosition(9)
            app.settle()
            assertEquals(12, list.adapter!!.itemCount)
            // the second page is the last: the list's end asks for no third
            list.scrollToPosition(11)
            app.settle()
            // Reads the private pageToShow by reflection; it stays at 2 after the end is reached,
            // so no third page was asked for.
            assertEquals(2L, HistoryFragment::class.java.getDeclaredField("pageToShow").apply { isAccessible = true }.get(history))
            list.scrollToPosition(0)
            app.settle()
            // Back at the top, the first row lies wholly inside the list's bounds.
            assertTrue("a whole row shows in the list", list.getChildAt(0).let { it.top >= 0 && it.bottom <= list.height })
            // The summary starts with the row count and the grouped sum; for example, a sum of
            // 1234567 is shown as "1,234,567" after "12 تراکنش | ".
            assertTrue(history.topContentViewBinding.summaryTv.text.startsWith("12 تراکنش | " + "%,d".format(paid)))
            // The rating prompt is among the dialogs once the history has loaded.
            assertTrue(ShadowDialog.getShownDialogs().any { it is RateBottomSheet })

            // The click goes to the row's historyDataRl view, which is the part that opens the
            // detail screen.
            app.click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.historyDataRl)!!)
            val detail = app.await<MobileBillHistoryDetailsFragment>()
            assertEquals("تلفن همراه", detail.insiderContentBinding.resultCard.cardTitle.text.toString())
            val toolbar = detail.headerBinding as ToolbarBinding
            // On this detail screen, cartIv opens the share sheet.
            toolbar.cartIv.performClick()
            app.settle()
            assertTrue(ShadowDialog.getLatestDialog() is ShareBottomSheet)
            // The share sheet's title text comes from the bills' inquiry, and the shown texts are
            // the failure message.
            assertTrue(app.shownTexts().toString(), "اشتراک قبض همراه اول" in app.shownTexts()) // titled by the bills' inquiry
            ShadowDialog.getLatestDialog().dismiss()
            // helpIv opens a confirmation sheet, and its outlined button confirms the delete.
            toolbar.helpIv.performClick()
            app.settle()
            (ShadowDialog.getLatestDialog() as ConfirmationBottomSheet).binding.outlinedButton.button!!.performClick()
            app.settle()
            // The backend's total falls from 12 to 11, so the delete removed exactly one record.
            assertEquals(11L, app.call("GetEndUserPaymentHistoryDetailV3", JSONObject().put("PageNumber", 1)).getLong("TotalBillsCount"))
            // back on the list, its end fetches the rest of the eleven
            app.activity.onBackPressed()
            app.settle()
            // Reaching row 9 again refetches, so the list ends at the eleven rows that remain.
            list.scrollToPosition(9)
            app.settle()
            assertEquals(11, list.adapter!!.itemCount)
        }
    }

    /** Property tolls paid together: their row shows the whole amount and opens the toll's own detail screen. */
    @Test
    fun municipalityTollsPaidTogetherShowTheirSumAndOwnDetail() {
        AppRun().use { app ->
            val main = app.login("09127000005")
            // Codes are tried one by one from 10,000,001 to 10,000,060, stopping at the first that
            // returns more than one bill; if none does, first() throws.
            val bills = (10_000_001L..10_000_060L).asSequence()
                .map { app.call("TehranMunicipalityDirectTollBillInquiry", JSONObject().put("IdentificationCode", it.toString())).getJSONArray("Bills") }
                .first { it.length() > 1 }
            // The whole amount of all the tolls, which their single history row must show.
            val sum = (0 until bills.length()).sumOf { bills.getJSONObject(it).getLong("Amount") }
            // The fee is quoted for the same bills and gateway before the payment, so it can be
            // compared on the detail screen.
            val fee = app.call("ReportNewCustomBillWalletPaymentPreCheck", JSONObject().put("Bills", bills).put("GatewayID", 1)).getLong("FeeAmount")
            // The product type is sent with the payment, which is what leads the row to open the
            // toll's own detail screen.
            val link = app.call("CustomBillDirectPayment", JSONObject().put("Bills", bills).put("GatewayID", 1)
                .put("ProductType", "TehranMunicipalityDirectTollBillInquiry")).getString("PaymentLink")
            assertTrue(payAt(link).contains("پرداخت انجام شد"))
            main.binding.bottomNavigation.history.root.performClick()
            app.settle()
            val history = main.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
            // showsNumber looks for the sum among the shown texts.
            assertTrue(app.shownTexts().toString(), app.showsNumber(sum.toString()))
            history.mainContentViewBinding.historyRv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.historyDataRl)!!.performClick()
            app.await<TehranMunicipalityTollHistoryDetailsFragment>()
            app.settle()
            // the fee the bank payment took, as its pre-check quoted it
            assertTrue(app.shownTexts().toString(), "%,d ریال".format(fee) in app.shownTexts())
        }
    }

    @Test
    fun searchNarrowsTheList() {
        AppRun().use { app ->
            val main = app.login("09127000002")
            app.payMobileBills(3, "0912702")
            // Takes the second payment object's trace number from page one, so at least two rows
            // must exist.
            val trace = app.call("GetEndUserPaymentHistoryDetailV3", JSONObject().put("PageNumber", 1))
                .getJSONArray("PaymentObjects").getJSONObject(1).getString("TraceNumber")
            main.binding.bottomNavigation.history.root.performClick()
            app.settle()
            val history = main.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
            assertEquals(3, history.mainContentViewBinding.historyRv.adapter!!.itemCount)
            // Setting the text alone runs the search; no button is pressed.
            history.mainContentViewBinding.searchComponent.inputEt.setText(trace)
            app.settle()
            // The trace number matches exactly one of the three rows.
            assertEquals(1, history.mainContentViewBinding.historyRv.adapter!!.itemCount)
            assertTrue(history.topContentViewBinding.summaryTv.text.startsWith("1 تراکنش"))
        }
    }

    @Test
    fun filterShowsOneType() {
        AppRun().use { app ->
            val main = app.login("09127000003")
            app.payMobileBills(2, "0912703")
            // This charge comes before the gas bill, which is paid below with gateway ID -200 by a
            // direct call and no gateway page.
            app.call("ChargeNajiServiceWalletDirect", JSONObject().put("Amount", 5_000_000).put("Body", "card"))
            val gas = app.call("GasBillInquiry", JSONObject().put("ParticipateCode", "70000303")).getJSONObject("Bill")
            app.call("CustomBillDirectPayment", JSONObject().put("Bills", JSONArray().put(gas)).put("GatewayID", -200))
            // Ten digits followed by their mod11 check digit make the bill id.
            val billId = "2234567127".let { it + mod11(it) } // service 7: a paper bill of the "Other" kind
            // The payment id is derived from the bill id and the amount 356000.
            val paper = app.call("ValidateBill", JSONObject().put("BillID", billId).put("PaymentID", paymentId(billId, 356000)))
            payAt(app.call("CustomBillDirectPayment", JSONObject().put("Bills", JSONArray().put(paper)).put("GatewayID", 1)).getString("PaymentLink"))
            main.binding.bottomNavigation.history.root.performClick()
            app.settle()
            val history = main.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
            val content = history.mainContentViewBinding
            // Four rows: two mobile bills, the gas bill and the paper bill.
            assertEquals(4, content.historyRv.adapter!!.itemCount)
            assertTrue("the paper bill's row, the newest, fits the list", content.historyRv.getChildAt(0).height <= content.historyRv.height)
            content.filterRl.performClick()
            // The filter popup is private, so it is read by reflection once the filter row has
            // been clicked.
            val popup = HistoryFragment::class.java.getDeclaredField("listPopupWindow").apply { isAccessible = true }.get(history) as ListPopupWindow
            assertTrue(popup.isShowing)
            val types = popup.listView!!
            // Finds the adapter position whose entry maps "TYPE" to "Gas"; first() throws if there
            // is none.
            val at = (0 until types.adapter.count).first { (types.adapter.getItem(it) as Map<*, *>)["TYPE"] == "Gas" }
            // The item view for that position is built from the adapter so the click reaches the
            // popup's item listener.
            types.performItemClick(types.adapter.getView(at, null, types), at, at.toLong())
            app.settle()
            assertEquals("گاز", content.filterTitleTv.text.toString())
            // Only the gas row is left after filtering, and the summary counts one.
            assertEquals(1, content.historyRv.adapter!!.itemCount)
            assertTrue(history.topContentViewBinding.summaryTv.text.startsWith("1 تراکنش"))
        }
    }

    @Test
    fun searchWithNoHitSaysNothingFound() {
        AppRun().use { app ->
            val main = app.login("09127000004")
            app.payMobileBills(1, "0912704")
            main.binding.bottomNavigation.history.root.performClick()
            app.settle()
            val history = main.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
            history.mainContentViewBinding.searchComponent.inputEt.setText("no-such-payment")
            app.settle()
            // A search with no match shows this toast and leaves the list empty.
            assertEquals("هیچ موردی یافت نشد!", ShadowToast.getTextOfLatestToast())
            assertEquals(0, history.mainContentViewBinding.historyRv.adapter!!.itemCount)
        }
    }

    @Test
    fun searchWithNoHitShowsTheNothingFoundNote() = AppRun().use { app ->
        val main = app.login("09127000006")
        app.payMobileBills(1, "0912706")
        main.binding.bottomNavigation.history.root.performClick()
        app.settle()
        val content = main.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().mainContentViewBinding
        content.searchComponent.inputEt.setText("no-such-payment")
        app.settle()
        // The empty view must be on screen and show the same no-result text as the toast.
        assertTrue(content.emptyLl.isShown && content.emptyTv.text.toString() == "هیچ موردی یافت نشد!")
    }
}
