package ir.elrira.ghabzino.jobs.account

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.menu.MenuFragment
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import unnamed.MainPagerAdapter
import unnamed.SettingsAdapter
import unnamed.SettingsItem

/** The home screen's Menu tab, as the bottom bar opens it. */
fun MainFragment.openMenu(app: AppRun): MenuFragment {
    binding.bottomNavigation.menu.root.performClick()
    app.settle()
    return (binding.pager.adapter as MainPagerAdapter).fragments[3] as MenuFragment
}

/** Taps the menu row [item]. */
fun MenuFragment.tap(app: AppRun, item: SettingsItem) {
    val rv = getMainContentViewBinding().rvMenu
    rv.tapRow(app, (rv.adapter as SettingsAdapter).menuItems.indexOfFirst { it.identifier == item })
}

fun RecyclerView.tapRow(app: AppRun, position: Int) {
    scrollToPosition(position)
    app.settle()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    app.settle()
}

fun RecyclerView.row(app: AppRun, position: Int): RecyclerView.ViewHolder {
    scrollToPosition(position)
    app.settle()
    return findViewHolderForAdapterPosition(position)!!
}

/** Runs the main looper until [done] holds (answers from the stand-in come on other threads). */
fun AppRun.until(done: () -> Boolean) {
    repeat(300) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    throw AssertionError("not reached")
}

/** The sheet of type [D] on screen (the last one shown). */
inline fun <reified D : Dialog> AppRun.sheet(): D {
    val shown = { ShadowDialog.getShownDialogs().filterIsInstance<D>().lastOrNull { it.isShowing } }
    until { shown() != null }
    settle() // its content is set up when the show is dispatched
    return shown()!!
}

/** Logs [mobile] in on another device straight against the stand-in; its session token. */
fun otherDevice(app: AppRun, mobile: String): String {
    app.call("RequestActivationCode", JSONObject().put("MobileNumber", mobile), null)
    val answer = app.call("Login", JSONObject().put("MobileNumber", mobile).put("ActivationCode", app.backend.sentCode(mobile)).put("ApplicationType", "Web"), null)
    return Regex("\"Token\"\\s*:\\s*\"(\\w+)\"").find(answer.toString())!!.groupValues[1]
}
