package ir.elrira.ghabzino.jobs.bills

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.jobs.history.opens
import ir.elrira.ghabzino.ui.fragment.history.BillSettlementHistoryDetailsFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.WaterBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.result.WaterBillResultFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.bottomSheet.SelectBillPaymentTypeBottomSheet
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Instant settlement chosen with a short wallet: the terms accepted, the wallet charged at the bank, then settled from it and the bill in the basket. */
@RunWith(RobolectricTestRunner::class)
class InstantSettlementJobTest {

    @Test
    fun instantSettlement() {
        AppRun().use { app ->
            app.login("09123100101")
            app.tapTile("WATER")
            app.inquire<WaterBillInquiryFragment>("66310010111".let { it + mod11(it) })
            val bill = app.await<WaterBillResultFragment>().billResultOutput!!.bill!!
            app.clickText("تایید و ادامه")
            // both types stay in the sheet: "تسویه عادی" picked, then "تسویه آنی"
            app.clickText("تسویه عادی")
            app.clickText("تسویه آنی")
            // the new user's wallet is short: the terms accepted, the sheet charges it at the bank
            app.clickText("قوانین و مقررات را می‌پذیرم.")
            app.clickText(app.shownTexts().last { it.startsWith("شارژ ") })
            app.await<ChargeWalletFragment>()
            app.clickText("پرداخت")
            assertTrue(app.payAtGateway(back = true).contains("پرداخت انجام شد"))
            // charged: settled from the wallet, and the bill goes to the basket, marked for settlement
            app.await<WaterBillResultFragment>()
            app.clickText("تایید و ادامه")
            app.clickText("تسویه آنی")
            // the terms sheet shows the charged wallet's balance
            val balance = app.call("GetNajiServiceWalletInfo").getLong("Balance")
            val sheet = ShadowDialog.getShownDialogs().filterIsInstance<SelectBillPaymentTypeBottomSheet>().last { it.isShowing }
            assertTrue(balance > 0)
            val shown = { sheet.binding.walletBalanceText.text.toString().map { if (it in '۰'..'۹') '0' + (it - '۰') else it }.filter(Char::isDigit).joinToString("") }
            app.until({ "balance $balance, shown ${shown()}" }) { shown() == balance.toString() }
            app.clickText("کسر از کیف پول")
            val main = app.await<MainFragment>()
            app.until({ app.shownTexts().toString() }) { app.showsNumber(bill.amount.toString()) }
            // the settlement's own row in the history opens its detail, with its own time and trace number
            val settlement = app.call("GetEndUserPaymentHistoryDetailV3", JSONObject().put("BillType", "WaterBillSettlement")).getJSONArray("PaymentObjects").getJSONObject(0)
            assertTrue(settlement.toString(), listOf("TraceNumber", "TransactionDateTime").all { settlement.getString(it).isNotEmpty() })
            app.opens<BillSettlementHistoryDetailsFragment>(main, "WaterBillSettlement", settlement.getString("TransactionDateTime"))
        }
    }
}
