/*
 * Dispatches a click on a drawer menu entry, matched by its exact displayed label, to that entry's
 * action on the hosting MainActivity. Most branches log an analytics event and then open a
 * fragment, an external link, the share flow, the rating flow or logout. The update entry instead
 * calls the remote GetLastVersion service and routes the result through OpenLinkOnSuccess and
 * IgnoreFailure. The security entry puts EnterPasswordFragment in front of its screen when a lock
 * password is stored, and the night-mode entry flips the stored theme and the AppCompat night mode
 * together. A label that matches no branch does nothing.
 */
package ir.elrira.ghabzino.model.constant

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.model.vc.GetLastVersionOutput
import ir.elrira.ghabzino.model.vc.VersionControlInput
import ir.elrira.ghabzino.ui.activity.MainActivity
import ir.elrira.ghabzino.ui.base.ghabzinoApi
import ir.elrira.ghabzino.ui.base.navigateTo
import ir.elrira.ghabzino.ui.bottomSheet.FontScaleBottomSheet
import ir.elrira.ghabzino.ui.fragment.drawer.AboutUsFragment
import ir.elrira.ghabzino.ui.fragment.drawer.EnterPasswordFragment
import ir.elrira.ghabzino.ui.fragment.drawer.OrganizationalGhabzinoFragment
import ir.elrira.ghabzino.ui.fragment.drawer.ProfileFragment
import ir.elrira.ghabzino.ui.fragment.drawer.SecurityFragment
import ir.elrira.ghabzino.ui.fragment.drawer.SecurityFragmentV23
import ir.elrira.ghabzino.ui.fragment.drawer.SessionsFragment
import ir.elrira.ghabzino.ui.fragment.message.MessagesFragment
import ir.elrira.ghabzino.ui.fragment.support.SupportFragment
import ir.elrira.pushsdk.core.AyanNotification
import ir.elrira.versioncontrol.VersionControlCore
import ir.elrira.whygoogle.helper.UrlOpener
import rating.RateAppLauncher
import rating.RateAppTarget
import manager.LockManager
import storage.ThemeManager
import unnamed.AnalyticsLogger


fun String.performActionOnDrawerItemClick(parent: MainActivity) {
    when (this) {
        "پروفایل" -> {
            AnalyticsLogger.logEvent("drawer_profile")
            parent.navigateTo(ProfileFragment())
        }
        "پشتیبانی" -> {
            AnalyticsLogger.logEvent("drawer_support")
            parent.navigateTo(SupportFragment())
        }
        "پیام\u200cها" -> {
            AnalyticsLogger.logEvent("drawer_messages")
            parent.navigateTo(MessagesFragment())
        }
        "به روز رسانی" -> {
            val ghabzinoApi = parent.ghabzinoApi
            // One status object is built before the token check, so the deferred call inside the
            // refresh callback and the direct call below share the same handlers; failures are
            // dropped with no feedback to the user.
            val status = AyanCallStatus<GetLastVersionOutput> {
                success(
                    OpenLinkOnSuccess(
                        parent
                    )
                )
                failure(IgnoreFailure.instance)
            }
            val input = VersionControlInput(parent)
            // An invalid stored token is refreshed first and the call is made once the refresh completes
            if (!ghabzinoApi.checkTokenValidation(ghabzinoApi.getUserToken?.invoke()) && ghabzinoApi.refreshToken != null) {
                // When the stored token is null or empty, no refresh is tried and control falls
                // through to the direct call below.
                if (!ghabzinoApi.getUserToken?.invoke().isNullOrEmpty()) {
                    ghabzinoApi.refreshToken?.invoke(ghabzinoApi.getUserToken?.invoke()) {
                        ghabzinoApi.callSite(
                            object : TypeToken<GetLastVersionOutput>() {},
                            status,
                            "GetLastVersion",
                            input,
                            null,
                            true,
                            null,
                            "https://versioncontrol.vendor.example/WebServices/App.svc/"
                        )
                    }
                    // Returning here keeps the direct call below from also running, so
                    // GetLastVersion is sent once, after the refresh.
                    return
                }
            }
            // Reached when the token is valid, when no refreshToken handler is set, or when the
            // stored token is null or empty.
            ghabzinoApi.callSite(
                object : TypeToken<GetLastVersionOutput>() {},
                status,
                "GetLastVersion",
                input,
                null,
                true,
                null,
                "https://versioncontrol.vendor.example/WebServices/App.svc/"
            )
        }
        "تغییر اندازه متن" -> {
            // Unlike most entries, this one logs no analytics event.
            FontScaleBottomSheet(parent).show()
        }
        "خروج از حساب کاربری" -> {
            AnalyticsLogger.logEvent("drawer_logout")
            parent.logout("drawer")
        }
        "اشتراک\u200cگذاری" -> {
            AnalyticsLogger.logEvent("drawer_share")
            VersionControlCore.getInstance().shareApp(parent)
        }
        "اینستاگرام" -> {
            AnalyticsLogger.logEvent("drawer_instagram")
            // The app-scheme link is tried first, and the lambda handed to openOrFallback opens
            // the web profile as the alternative.
            UrlOpener.openOrFallback("instagram://user?username=billapp", parent) {
                UrlOpener.open("https://www.instagram.com/billapp", parent)
            }
        }
        "امتیاز به برنامه" -> {
            AnalyticsLogger.logEvent("drawer_rate")
            RateAppLauncher.launch(parent, RateAppTarget.SETTINGS)
        }
        "قبضینو سازمانی" -> {
            AnalyticsLogger.logEvent("drawer_organizational_ghabzino")
            parent.navigateTo(OrganizationalGhabzinoFragment())
        }
        "رمز عبور و امنیت" -> {
            AnalyticsLogger.logEvent("drawer_security")
            // An empty stored password means no lock is set, so the security screen opens
            // directly; the API-level choice is repeated in the callback below, e.g. a device on
            // API 23 or above gets SecurityFragmentV23.
            if (LockManager.getPassword().isEmpty()) {
                parent.navigateTo(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) SecurityFragmentV23()
                    else SecurityFragment()
                )
            } else {
                val enterPassFrag = EnterPasswordFragment()
                // The callback is assigned before navigation so it is already in place when the
                // user enters the password.
                enterPassFrag.onCorrectPass = {
                    parent.navigateTo(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) SecurityFragmentV23()
                        else SecurityFragment()
                    )
                }
                parent.navigateTo(enterPassFrag)
            }
        }
        "وب سایت" -> {
            AnalyticsLogger.logEvent("drawer_website")
            UrlOpener.open("https://billapp.example", parent)
        }
        "توییتر" -> {
            AnalyticsLogger.logEvent("drawer_twitter")
            UrlOpener.open("https://twitter.com/billapp", parent)
        }
        "درباره قبضینو" -> {
            AnalyticsLogger.logEvent("drawer_about_us")
            parent.navigateTo(AboutUsFragment())
        }
        "دستگاه\u200cهای فعال" -> {
            AnalyticsLogger.logEvent("drawer_sessions")
            parent.navigateTo(SessionsFragment())
        }
        "حالت شب" -> {
            // Only "light" and "dark" are handled; any other stored value leaves both the stored
            // theme and the night mode unchanged, and no analytics event is logged for this entry.
            val currentTheme = ThemeManager.getTheme(parent)
            when (currentTheme) {
                "light" -> {
                    ThemeManager.setTheme(parent, "dark")
                    // Saving the theme and setting the default night mode in the same branch keeps
                    // the persisted choice and the active mode in step.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                "dark" -> {
                    ThemeManager.setTheme(parent, "light")
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
        }
    }
}
