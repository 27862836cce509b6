package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.window.SplashScreenView

/**
 * The splash screen before API 31: the starting theme's window background stays over the window
 * as a view until the first frame is drawn, then the exit listener takes it away.
 */
open class SplashScreenLegacy(protected val activity: Activity) {

    private var splashBackground: Drawable? = null

    /**
     * Keeps the starting theme's window background for the splash view, then switches the
     * activity to the app's theme.
     */
    open fun install() {
        val attributes = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
        splashBackground = attributes.getDrawable(0)
        attributes.recycle()
        activity.setTheme(R.style.Theme_GhabzinoNew)
    }

    open fun setOnExitAnimationListener(listener: (Provider) -> Unit) {
        val decorView = activity.window.decorView as ViewGroup
        val splashView = View(activity).apply { background = splashBackground }
        decorView.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        decorView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                decorView.viewTreeObserver.removeOnPreDrawListener(this)
                listener(Provider(Holder(splashView)))
                return true
            }
        })
    }

    /** What the exit listener is handed: its holder has the splash view. */
    class Provider(val holder: Holder)

    class Holder(private val splashView: View) {
        fun getSplashView(): View = splashView

        fun remove() {
            if (splashView is SplashScreenView) splashView.remove()
            else (splashView.parent as? ViewGroup)?.removeView(splashView)
        }
    }
}
