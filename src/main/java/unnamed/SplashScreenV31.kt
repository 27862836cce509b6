package unnamed

import android.app.Activity
import androidx.annotation.RequiresApi

/** The splash screen from API 31 on: the system draws it, and its view is handed to the listener. */
@RequiresApi(31)
class SplashScreenV31(activity: Activity) : SplashScreenLegacy(activity) {

    override fun install() {
        activity.setTheme(R.style.Theme_GhabzinoNew)
    }

    override fun setOnExitAnimationListener(listener: (Provider) -> Unit) {
        activity.splashScreen.setOnExitAnimationListener { listener(Provider(Holder(it))) }
    }
}
