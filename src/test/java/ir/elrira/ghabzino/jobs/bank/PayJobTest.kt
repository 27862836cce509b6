package ir.elrira.ghabzino.jobs.bank

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.jobs.bills.mod11
import ir.elrira.ghabzino.ui.base.BaseResultFragment
import ir.elrira.ghabzino.ui.fragment.inAppPayment.FreewayAndMunicipalityInAppPaymentFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.TehranMunicipalityTollInquiryFragment
import ir.elrira.ghabzino.ui.fragment.inquiry.bills.WaterBillInquiryFragment
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.result.TehranMunicipalityTollResultFragment
import ir.elrira.ghabzino.ui.fragment.result.WaterBillResultFragment
import ir.elrira.ghabzino.ui.fragment.wallet.FreewayAndMunicipalityWalletPaymentResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BaseResultBottomContentBinding

/**
 * Pay: a property toll's result offers the gateways; the in-app card payment (card, expiry,
 * CVV2, the card's dynamic password by OTP) and the wallet (charged at the bank first); a single
 * bill in the basket goes to the dialer by its USSD code.
 */
@RunWith(RobolectricTestRunner::class)
class PayJobTest {

    /** The property toll of a property of its own (a paid toll is paid for all). */
    private fun AppRun.propertyToll(mobile: String) {
        login(mobile)
        tapTile("TEHRAN_MUNICIPALITY_TOLL")
        inquire<TehranMunicipalityTollInquiryFragment>(mobile.takeLast(10))
        await<TehranMunicipalityTollResultFragment>()
        settle()
        tap("درگاه پرداخت")
    }

    private fun AppRun.payButton() =
        ((activity.topFragment as BaseResultFragment<*>).bottomContentViewBinding as BaseResultBottomContentBinding).btnContinue.button

    /** The in-app card payment form of the property toll's result. */
    private fun AppRun.inAppPaymentForm(mobile: String) {
        propertyToll(mobile)
        tap("پرداخت درون برنامه")
        payButton().performClick()
        await<FreewayAndMunicipalityInAppPaymentFragment>()
    }

    @Test
    fun inAppCardPaymentAsksTheCardsPasswordAndSendsTheCard() {
        AppRun().use { app ->
            app.inAppPaymentForm("09126004501")
            app.tap("شماره کارت")
            app.type("6037991234567893")
            app.tap("تایید")
            app.seen("6037-9912-3456-7893")
            listOf("05", "12", "123").forEachIndexed { i, v -> app.type(v, i, inDialog = false) }
            app.tap("دریافت رمز پویا")
            // the next request waits for the countdown the stand-in's answer set
            app.until({ app.shownTexts().toString() }) { app.shownTexts().any { it.toIntOrNull() in 100..120 } }
            app.type("123456", 3, inDialog = false)
            assertTrue(app.payButton().isEnabled)
            app.payButton().performClick()
            app.settle()
            // the card data is encrypted by algorithms the code names through blanked strings: the
            // stand-in gets none and refuses, and the user sees the failed transaction
            app.seen("تراکنش ناموفق")
            app.seen("اطلاعات کارت وارد نشده است.")
        }
    }

    @Test
    fun saveCardChoiceStaysWhenTheFormIsBoundAgain() {
        AppRun().use { app ->
            app.inAppPaymentForm("09126004504")
            val box = app.seen("ذخیره شماره کارت") as CheckBox
            assertTrue(box.isChecked)
            app.reachable(app.scrolledTo(box)).performClick()
            // the form's rows are bound again, as a list does when it is drawn anew
            (generateSequence(box as View) { it.parent as? View }.first { it is RecyclerView } as RecyclerView).adapter!!.notifyDataSetChanged()
            app.settle()
            assertFalse((app.seen("ذخیره شماره کارت") as CheckBox).isChecked)
        }
    }

    @Test
    fun walletChargedAtTheBankThenPays() {
        AppRun().use { app ->
            app.propertyToll("09126004502")
            app.tapWhere { it.startsWith("کیف پول") }
            app.tap("افزایش موجودی")
            val charge = app.await<ChargeWalletFragment>()
            // the button acts once the pre-check has answered (it fills the amount)
            app.until({ "no amount filled" }) { !charge.insiderContentBinding.amountComponent.amountInput.editText.text.isNullOrEmpty() && app.payButton().isEnabled }
            app.payButton().performClick()
            app.payAtGateway()
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.settle()
            app.activity.onBackPressed()
            app.await<FreewayAndMunicipalityWalletPaymentResultFragment>()
            app.seen(app.activity.getString(R.string.successful_payment))
            app.tap("بازگشت")
            app.tap(app.activity.getString(R.string.history))
            // the payment is the history's one transaction
            app.until({ app.shownTexts().toString() }) { app.shownTexts().any { it.startsWith("1 تراکنش | ") } }
        }
    }

    @Test
    fun singleBillInTheBasketDialsItsUssdCode() {
        AppRun().use { app ->
            val mobile = "09126004503"
            app.login(mobile)
            app.tapTile("WATER")
            val body = "44" + mobile.takeLast(8) + "1"
            app.inquire<WaterBillInquiryFragment>(body + mod11(body))
            val bill = app.await<WaterBillResultFragment>().billResultOutput!!.bill!!
            app.clickText("تایید و ادامه")
            app.clickText("تسویه عادی")
            app.clickText("تایید و ادامه")
            app.tap("پرداخت آفلاین")
            app.tapWhere { it.startsWith("پرداخت ") && it.endsWith(" ریال") }
            val dial = generateSequence { shadowOf(app.activity).nextStartedActivity }.first { it.action == Intent.ACTION_DIAL }
            assertEquals("tel:" + android.net.Uri.encode(bill.USSDCode), dial.dataString)
        }
    }
}
