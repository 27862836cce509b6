package ir.elrira.ghabzino.jobs.topup

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.AppRun
import ir.elrira.whygoogle.adapter.BaseItemAdapter
import org.robolectric.shadows.ShadowDialog
import unnamed.Product

/** All views under [root], itself first. */
fun views(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
}

/** Taps the home tile of the product [name] (the tile the user sees on home). */
fun AppRun.tapTile(name: String) {
    settle()
    for (rv in views(activity.window.decorView).filterIsInstance<RecyclerView>()) {
        val items = (rv.adapter as? BaseItemAdapter<*, *>)?.itemsToView ?: continue
        val at = items.indexOfFirst { (it as? Product)?.name == name }
        if (at < 0) continue
        rv.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        return
    }
    throw AssertionError("no home tile $name; lists: " + views(activity.window.decorView).filterIsInstance<RecyclerView>().joinToString { "${it.adapter?.javaClass?.name}:${it.adapter?.itemCount}:${it.childCount}:${it.isShown}" })
}

/** Taps row [at] of the list in the bottom sheet on top. */
fun AppRun.pickInSheet(at: Int = 0) {
    settle()
    val rv = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RecyclerView>().first()
    rv.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
}
