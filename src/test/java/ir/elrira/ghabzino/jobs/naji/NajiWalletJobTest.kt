package ir.elrira.ghabzino.jobs.naji

import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.menu.WalletTransactionsHistoryFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BottomContentBinding
import unnamed.InputType
import ir.elrira.ghabzino.jobs.account.openMenu
import ir.elrira.ghabzino.jobs.account.tap

/**
 * The Naji wallet as a short balance opens it: charged at the gateway, the refreshed balance
 * shows the charge, the euro gateway's + and − step the euro amount, and its transaction history lists it.
 */
@RunWith(RobolectricTestRunner::class)
class NajiWalletJobTest {

    @Test
    fun chargeByGatewayThenBalanceAndHistory() {
        AppRun().use { app ->
            app.login("09125000039")
            app.tapTile("NajaDrivingLicenceStatus")
            app.await<BaseInputFragment>().inquireBy(app, InputType.NationalID to "0012345679", InputType.MobileNumber to "09125000039")
            app.clickText(app.activity.getString(R.string.charge_with_amount).substringBefore("%"))
            val wallet = app.await<ChargeWalletFragment>()
            // the last gateway row, scrolled into view, lies above the pay part
            val last = { views(wallet.insiderContentBinding.rvPaymentGateways).lastOrNull { (it as? android.widget.TextView)?.text?.toString() == "درگاه بین‌المللی (یورو)" } }
            app.until({ "no gateways" }) { last() != null }
            app.reachable(app.scrolledTo(last()!!))
            app.clickText("پرداخت")
            app.payAtGateway()
            // the refresh button reloads the balance label (the rial gateway's screen hides its row)
            val top = wallet.topContentViewBinding as unnamed.TopContentBinding
            app.click(top.ivEdit)
            app.until({ "balance ${top.tvBalance.text}" }) { top.tvBalance.text.startsWith("40,000") && top.tvBalance.text.endsWith("ریال") }
            // the euro gateway: + and − step the euro amount the pay part uses, and the box shows it
            app.click(last()!!)
            val amount = wallet.insiderContentBinding.amountComponent
            val total = (wallet.bottomContentViewBinding as BottomContentBinding).tvTotalPriceAmount
            app.until({ "no euro box" }) { amount.tvUnit.text == "€" }
            for ((button, euro) in listOf(amount.btnIncrease to 1, amount.btnIncrease to 2, amount.btnDecrease to 1)) {
                app.click(button)
                app.until({ "${amount.amountInput.editText.text} / ${total.text}, not $euro €" }) {
                    total.isShown && total.text.endsWith(") $euro €") && amount.amountInput.editText.text.toString().toDoubleOrNull() == euro.toDouble()
                }
            }
            // the rial gateway picked again starts at the minimum (10,000) and groups rials
            app.clickText("درگاه پرداخت")
            app.until({ "no rial box" }) { amount.tvUnit.text == "ریال" }
            app.click(amount.btnIncrease)
            app.until({ "${amount.amountInput.editText.text} / ${total.text}" }) { amount.amountInput.editText.text.toString() == "20,000" && total.text.contains("20,000") }
            app.click((wallet.headerBinding as unnamed.ToolbarBinding).cartIv)
            app.await<WalletTransactionsHistoryFragment>()
            app.until({ app.shownTexts().toString() }) { app.shownTexts().any { it.contains("40,000") } }
        }
    }

    @Test
    fun historyOfUserWithNoTransactionsSaysSo() {
        AppRun().use { app ->
            app.login("09125000057").openMenu(app).tap(app, unnamed.SettingsItem.NAJI_WALLET)
            app.click((app.await<ChargeWalletFragment>().headerBinding as unnamed.ToolbarBinding).cartIv)
            app.await<WalletTransactionsHistoryFragment>()
            app.until({ app.shownTexts().toString() }) { app.activity.getString(R.string.no_transaction_yet) in app.shownTexts() }
        }
    }
}
