package ir.elrira.ghabzino.jobs.bills

import android.view.MotionEvent
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.windows
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import org.robolectric.shadows.ShadowDialog

/** A bill id's check digit, and with it a payment id for [billId] of [amount] rials (year digit, month). */
fun mod11(d: String): Int = d.reversed().mapIndexed { i, c -> (c - '0') * (2 + i % 6) }.sum().rem(11).let { if (it < 2) 0 else 11 - it }
fun paymentId(billId: String, amount: Long, year: Int = 5, month: Int = 3): String {
    val first = "${amount / 1000}$year${"%02d".format(month)}".let { it + mod11(it) }
    return first + mod11(billId + first)
}

/** Whether the screen shows [digits] (a number or id, whatever its grouping or digit script). */
fun AppRun.showsNumber(digits: String): Boolean =
    shownTexts().any { t -> t.map { if (it in '۰'..'۹') '0' + (it - '۰') else it }.filter(Char::isDigit).joinToString("") == digits }

/** A bill result's confirm, paid later (normal settlement): the bill goes to the basket. */
fun AppRun.addToBasket() {
    clickText("تایید و ادامه")
    clickText("تسویه عادی")
    clickText("تایید و ادامه")
    await<MainFragment>()
}

/** Clicks the shown [text] in a result's middle part once its row (or button) is scrolled into view, as a user scrolls to it. */
fun AppRun.clickScrolled(text: String) {
    val view = windows().flatMap { views(it) }.last { it.isShown && (it as? android.widget.TextView)?.text?.toString() == text }
    scrolledTo(generateSequence(view) { it.parent as? android.view.View }.firstOrNull { it.hasOnClickListeners() } ?: view)
    clickText(text)
}

/** Each shown term radio (or view [id], such as a toll year's tick box), the first [rows], scrolled into view and tapped as a finger does (down, then up). */
fun AppRun.tapTermRadios(rows: Int = Int.MAX_VALUE, id: Int = R.id.selectRadio) {
    for (radio in windows().flatMap { views(it) }.filter { it.id == id && it.isShown }.take(rows)) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            reachable(scrolledTo(radio)).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, radio.width / 2f, radio.height / 2f, 0))
        settle()
    }
}

/** A paid extended request ([ask] opens its terms): a short wallet charged at the bank and the request asked again, the fee taken from the wallet. */
fun AppRun.payFee(ask: () -> Unit) {
    ask()
    settle()
    val charge = activity.getString(R.string.charge_with_amount).substringBefore("%")
    // the terms sheet shows once the server's answer has come: a charge of the short wallet, or the fee taken from it
    until({ "no terms sheet: ${shownTexts()}" }) { shownTexts().any { it.startsWith(charge) || it == activity.getString(R.string.deduct_from_wallet) } }
    if (shownTexts().any { it.startsWith(charge) }) {
        clickText(charge)
        await<ChargeWalletFragment>()
        clickText("پرداخت")
        payAtGateway(back = true)
        ask()
    }
    clickText(activity.getString(R.string.deduct_from_wallet))
    settle()
}

/** [code] typed into the code sheet. */
fun AppRun.typeCode(code: String) {
    (ShadowDialog.getLatestDialog() as EnterOTPBottomSheet).setOtp(code)
    settle()
}

/** A paid extended request's fee taken ([payFee]), then the code the stand-in sent to [mobile] typed in. */
fun AppRun.payFeeAndConfirm(mobile: String, ask: () -> Unit) {
    payFee(ask)
    typeCode(backend.sentCode(mobile)!!)
}

/** The text of the file at [link] (a PDF's text, a picture's description). */
fun fileText(link: String): String = String(java.net.URL(link).readBytes())
