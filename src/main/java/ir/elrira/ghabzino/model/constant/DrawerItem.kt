/*
 * Defines the drawer menu labels and maps each label string to a tint colour and an icon resource
 * through String extension properties. It also fetches the unread message count from the
 * notification SDK. The mappings match literal strings that repeat the constants' values. If a
 * constant's text is changed without its branch, that label silently falls back to the defaults.
 */
package ir.elrira.ghabzino.model.constant

import ir.elrira.ghabzino.R
import ir.elrira.pushsdk.core.AyanNotification

object DrawerItem {
    /**
     * SEPARATOR has no branch in either mapping, so it resolves to the text tint and the logo
     * icon.
     */
    const val SEPARATOR = "separator"
    const val UPDATE = "به روز رسانی"
    const val PROFILE = "پروفایل"
    const val ORGANIZATIONAL_GHABZINO = "قبضینو سازمانی"
    const val SECURITY = "رمز عبور و امنیت"
    const val SESSIONS = "دستگاه\u200cهای فعال"
    const val MESSAGES = "پیام\u200cها"
    const val FONT_SCALE = "تغییر اندازه متن"
    const val DAY_NIGHT_MODE = "حالت شب"
    const val SUPPORT = "پشتیبانی"
    const val INSTAGRAM = "اینستاگرام"
    const val TWITTER = "توییتر"
    const val WEBSITE = "وب سایت"
    const val RATE = "امتیاز به برنامه"
    const val SHARE = "اشتراک\u200cگذاری"
    const val ABOUT = "درباره قبضینو"
    const val LOGOUT = "خروج از حساب کاربری"
}

/**
 * Only the update and logout labels get a non-default tint. Every other string gets R.color.text.
 */
val String.drawerItemColorTint: Int
    get() = when (this) {
        "به روز رسانی" -> R.color.colorAccent
        "خروج از حساب کاربری" -> R.color.error
        else -> R.color.text
    }

/**
 * Any unmatched string gets ic_logo, the same icon the organizational item uses.
 */
val String.drawerItemIcon: Int
    get() = when (this) {
        "پروفایل" -> R.drawable.ic_person
        "پشتیبانی" -> R.drawable.ic_support
        "پیام\u200cها" -> R.drawable.ic_message
        "به روز رسانی" -> R.drawable.ic_update
        "تغییر اندازه متن" -> R.drawable.ic_baseline_format_size_24
        "خروج از حساب کاربری" -> R.drawable.ic_logout
        "اشتراک\u200cگذاری" -> R.drawable.ic_share
        "اینستاگرام" -> R.drawable.ic_instagram_menu
        "امتیاز به برنامه" -> R.drawable.ic_rate
        "قبضینو سازمانی" -> R.drawable.ic_logo
        "توییتر" -> R.drawable.ic_twitter_menu
        "رمز عبور و امنیت" -> R.drawable.ic_outline_lock_24
        "وب سایت" -> R.drawable.ic_language
        "درباره قبضینو" -> R.drawable.ic_about
        "دستگاه\u200cهای فعال" -> R.drawable.ic_outline_devices_24
        "حالت شب" -> R.drawable.ic_night
        else -> R.drawable.ic_logo
    }

/**
 * The callback fires only when the SDK reports success. On failure the caller gets no call at all.
 */
fun getMessagesUnreadCount(callback: (Long) -> Unit) {
    AyanNotification.getNotificationsSummery { status, _, messagesCount ->
        if (status)
            callback(messagesCount)
    }
}
