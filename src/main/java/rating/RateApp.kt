package rating

import android.content.Intent
import android.net.Uri
import ir.elrira.ghabzino.analytics.AnalyticsEvents
import ir.elrira.ghabzino.ui.activity.MainActivity

/** Where the user asked to rate the app from, as the rating event names it. */
enum class RateAppTarget(val referer: String) {
    SETTINGS("menu")
}

/** Opens the store's comment page for this app, as the menu's rate item does, and reports the rating. */
object RateAppLauncher {
    fun launch(activity: MainActivity, target: RateAppTarget) {
        AnalyticsEvents.GeneralEvents.reportRateAppEvent(target.referer, "yes")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("myket://comment?id=" + activity.packageName)))
        } catch (e: Exception) {
            activity.showMessage("برای ثبت نظر خود باید مایکت روی دستگاه شما نصب شده باشد.")
        }
    }
}
