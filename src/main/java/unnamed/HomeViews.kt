package unnamed

import android.content.Context
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import cache.ServerCache
import com.google.gson.reflect.TypeToken

/** Scrolls the home list so that the target section's first row comes to the top. */
class SectionScroller(private val owner: Any, context: Context, private val kind: Int) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}

/** Items change without animation. */
fun RecyclerView.disableAnimations() {
    itemAnimator = null
}

/** The home header opened out: the motion at its start. */
fun MotionLayout.expandBottomBar() = transitionToStart()

/** The home header folded away: the motion at its end. */
fun MotionLayout.collapseBottomBar() = transitionToEnd()

fun MotionLayout.setTransitionEnabled(transitionId: Int, enabled: Boolean) = enableTransition(transitionId, enabled)

/** The application's config (GetBasicInfo) through apiServer; callback gets its parameters. */
fun fetchAppConfig(apiServer: ApiClient, callback: (AppConfig) -> Unit) =
    ServerCache(apiServer, "GetBasicInfo", object : TypeToken<AppConfig>() {}).getApiResult(callback)
