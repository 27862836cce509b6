package storage

import android.content.Context
import ir.elrira.ghabzino.ui.activity.MainActivity
import unnamed.AppUtils2

/** The older drawer's name for the stored day/night choice ("light" or "dark"), kept where the newer settings keep it. */
object ThemeManager {
    fun getTheme(context: Context): String? = AppUtils2.getSelectedTheme(context)
    fun setTheme(context: MainActivity, theme: String) = AppUtils2.saveSelectedTheme(context, theme)
}
