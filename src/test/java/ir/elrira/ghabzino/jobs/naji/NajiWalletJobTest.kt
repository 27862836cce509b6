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
import unnamed.InputType

/**
 * J39: the Naji wallet as a short balance opens it: charged at the gateway, the refreshed balance
 * shows the charge, and its transaction history lists it.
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
            wallet.editIvOnClick()
            app.until({ app.shownTexts().toString() }) { app.shownTexts().any { it.startsWith("40,000") && it.endsWith("ریال") } }
            wallet.onCartIvClicked()
            app.await<WalletTransactionsHistoryFragment>()
            app.until({ app.shownTexts().toString() }) { app.shownTexts().any { it.contains("40,000") } }
        }
    }
}
