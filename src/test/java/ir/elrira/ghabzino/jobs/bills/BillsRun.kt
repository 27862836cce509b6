package ir.elrira.ghabzino.jobs.bills

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import unnamed.BillProductCatalog
import unnamed.ProductsSection

/** The bill jobs' steps as the user takes them: a home tile, the inputs, the inquiry button. */

/** Clicks the home tile of the product [name] (its title as the home list shows it). */
fun AppRun.openTile(name: String) {
    clickText(BillProductCatalog.getHomeSections(activity).filterIsInstance<ProductsSection>()
        .flatMap { it.items }.first { it.name == name }.title)
}

/** Clicks the shown text [text]: the first of it and its parents that takes clicks. */
fun AppRun.clickText(text: String) {
    settle()
    val view = windows().flatMap { views(it) }.filterIsInstance<TextView>()
        .lastOrNull { it.text.toString() == text && it.isShown } ?: throw AssertionError("no $text in ${shownTexts()}")
    (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
    settle()
}

/** Fills the input screen's inputs in order and presses its inquiry button. */
fun BaseInputFragment.inquire(app: AppRun, vararg values: String) {
    app.settle()
    values.forEachIndexed { i, v -> setValueToInput(getProduct().inputs[i], v) }
    app.settle()
    mainContentViewBinding.inquiryButton.button.performClick()
}

/** The root views of the app's windows (the activity, its dialogs and sheets), the top last. */
@Suppress("UNCHECKED_CAST")
fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
    (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).toList()
}

/** A bill id's check digit, and with it a payment id for [billId] of [amount] rials (year digit, month). */
fun mod11(d: String): Int = d.reversed().mapIndexed { i, c -> (c - '0') * (2 + i % 6) }.sum().rem(11).let { if (it < 2) 0 else 11 - it }
fun paymentId(billId: String, amount: Long, year: Int = 5, month: Int = 3): String {
    val first = "${amount / 1000}$year${"%02d".format(month)}".let { it + mod11(it) }
    return first + mod11(billId + first)
}

fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The texts the screen shows. */
fun AppRun.shownTexts(): List<String> =
    windows().flatMap { views(it) }.filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

/** Whether the screen shows [digits] (a number or id, whatever its grouping or digit script). */
fun AppRun.showsNumber(digits: String): Boolean =
    shownTexts().any { t -> t.map { if (it in '۰'..'۹') '0' + (it - '۰') else it }.filter(Char::isDigit).joinToString("") == digits }
