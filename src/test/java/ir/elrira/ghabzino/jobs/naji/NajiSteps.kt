package ir.elrira.ghabzino.jobs.naji

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import unnamed.ProductsAdapter

/** Taps the home tile of the product [name] (the home list and its sections are laid out first). */
fun AppRun.tapTile(name: String) {
    settle()
    fun find(v: View): Pair<RecyclerView, Int>? {
        if (v is RecyclerView) (v.adapter as? ProductsAdapter)?.let { a ->
            val i = a.itemsToView.indexOfFirst { it.name == name }
            if (i >= 0) return v to i
        }
        if (v is ViewGroup) for (c in 0 until v.childCount) find(v.getChildAt(c))?.let { return it }
        return null
    }
    val root = activity.window.decorView
    var hit: Pair<RecyclerView, Int>? = null
    repeat(30) {
        hit = hit ?: find(root)
        if (hit == null) {
            // the home list shows its sections a row at a time: scroll it on
            (root.findViewById<RecyclerView>(ir.elrira.ghabzino.R.id.ahmdsRvHome))?.scrollBy(0, 600)
            settle()
        }
    }
    val (rv, i) = hit ?: run {
        val h = root.findViewById<RecyclerView>(ir.elrira.ghabzino.R.id.ahmdsRvHome)
        val names = ArrayList<String>()
        fun all(v: View) { if (v is RecyclerView) names.add("${v.adapter?.javaClass?.simpleName}:${v.adapter?.itemCount}:${v.childCount}:${v.isShown}:${v.height}"); if (v is ViewGroup) for (c in 0 until v.childCount) all(v.getChildAt(c)) }
        all(root)
        throw AssertionError("no home tile $name; home=${h?.isShown} ${h?.width}x${h?.height} ${(h?.parent as? View)?.height} ${h?.adapter?.itemCount}; $names")
    }
    rv.scrollToPosition(i)
    settle()
    rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
}

/** Fills the input screen's inputs in order and presses its inquiry button. */
fun BaseInputFragment.inquire(app: AppRun, vararg values: String) {
    app.settle()
    values.forEachIndexed { i, v -> setValueToInput(getProduct().inputs[i], v) }
    app.settle()
    mainContentViewBinding.inquiryButton.button.performClick()
    app.settle()
}

/** The root views of the app's windows (the activity, its dialogs and sheets), the top last. */
@Suppress("UNCHECKED_CAST")
fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
    (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).toList()
}

fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The texts the screen shows. */
fun shownTexts(): List<String> = windows().flatMap { views(it) }.filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

/** Clicks the shown text [text] (or the first that starts with it): its list row where it stands in a list, else the view. */
fun AppRun.clickText(text: String) {
    settle()
    val view = windows().flatMap { views(it) }.filterIsInstance<TextView>()
        .lastOrNull { it.isShown && it.text.toString().startsWith(text) } ?: throw AssertionError("no $text in ${shownTexts()}")
    (generateSequence(view as View) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } ?: view).performClick()
    settle()
}

/** The browser the app opened: the stand-in's gateway page, paid there (or cancelled); the user comes back by Back. */
fun AppRun.payAtGateway(paid: Boolean = true, back: Boolean = true) {
    settle()
    val url = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.data?.toString() ?: throw AssertionError("no gateway page opened")
    val c = java.net.URL(url).openConnection() as java.net.HttpURLConnection
    c.instanceFollowRedirects = false
    c.requestMethod = "POST"
    c.doOutput = true
    c.outputStream.use { it.write("result=${if (paid) "paid" else "canceled"}".toByteArray()) }
    c.responseCode
    if (back) activity.onBackPressedDispatcher.onBackPressed()
    settle()
}

/** The wallet is short: the terms sheet charges it by gateway, and the user comes back to the input screen. */
fun AppRun.chargeByGateway() {
    clickText("Charge")
    await<ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment>()
    clickText("پرداخت")
    payAtGateway()
}

/** Fills the inputs by their kind (national code, mobile, licence number...) and presses the inquiry button. */
fun BaseInputFragment.inquireBy(app: AppRun, vararg values: Pair<unnamed.InputType, String>) {
    app.settle()
    values.forEach { (type, v) -> setValueToInput(getProduct().inputs.first { it.inputViewType == type }, v) }
    app.settle()
    mainContentViewBinding.inquiryButton.button.performClick()
    app.settle()
}

/** The code the stand-in sent to [mobile], typed into the code sheet the credential check opened. */
fun AppRun.confirmCode(mobile: String) {
    settle()
    (org.robolectric.shadows.ShadowDialog.getLatestDialog() as ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet).setOtp(backend.sentCode(mobile)!!)
    settle()
}
