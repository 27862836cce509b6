package ir.elrira.ghabzino.model.constant

object DrawerItem {
    /**
     * SEPARATOR is the only value here that is not Persian text.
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
