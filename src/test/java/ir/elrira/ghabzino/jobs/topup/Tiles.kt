package ir.elrira.ghabzino.jobs.topup

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.base.BaseInputFragment
import ir.elrira.whygoogle.adapter.BaseItemAdapter
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.HomeSectionAdapter
import unnamed.Product

/** All views under [root], itself first. */
fun views(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
}

/** Taps the home tile of the product [name] (the tile the user sees on home). */
fun AppRun.tapTile(name: String) {
    settle()
    val home = views(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is HomeSectionAdapter }
    for (section in 0 until home.adapter!!.itemCount) {
        home.scrollToPosition(section)
        settle()
        for (rv in views(home).filterIsInstance<RecyclerView>()) {
            val items = (rv.adapter as? BaseItemAdapter<*, *>)?.itemsToView ?: continue
            val at = items.indexOfFirst { (it as? Product)?.name == name }
            rv.findViewHolderForAdapterPosition(at)?.let { return it.itemView.performClick().let { } }
        }
    }
    throw AssertionError("no home tile $name")
}

/** Taps row [at] of the list in the bottom sheet on top, once it shows one. */
fun AppRun.pickInSheet(at: Int = 0) {
    repeat(10) {
        settle()
        val rv = ShadowDialog.getLatestDialog()?.window?.decorView?.let { views(it).filterIsInstance<RecyclerView>().firstOrNull() }
        rv?.findViewHolderForAdapterPosition(at)?.let { return it.itemView.performClick().let { } }
    }
    throw AssertionError("no list sheet; on top: ${ShadowDialog.getLatestDialog()}")
}

/** The bank page the program opened in the browser, paid there (as the user would): the page's answer. */
/** The inquiry screen on top: its inputs filled in turn with [values] (as a link or a scan fills them), then its button. */
inline fun <reified I : BaseInputFragment> AppRun.inquire(vararg values: String): I {
    val input = await<I>()
    values.forEachIndexed { i, v -> input.setValueToInput(input.product.inputs[i], v) }
    settle()
    input.mainContentViewBinding.inquiryButton.button.performClick()
    return input
}

fun AppRun.payAtGateway(): String {
    val started = mutableListOf<String?>()
    var link: String? = null
    for (i in 0 until 15) {
        settle()
        started += generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.dataString }
        link = started.lastOrNull { it?.startsWith(backend.baseUrl() + "gateway/") == true } ?: continue
        break
    }
    link ?: throw AssertionError("no bank page opened: $started; on screen: ${activity.topFragment?.javaClass?.simpleName}")
    val http = URL(link).openConnection() as HttpURLConnection
    http.instanceFollowRedirects = false
    http.requestMethod = "POST"
    http.doOutput = true
    http.outputStream.use { it.write("result=paid".toByteArray()) }
    return http.inputStream.bufferedReader().readText()
}
