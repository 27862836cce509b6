package util

import androidx.fragment.app.Fragment

/** The name a screen goes to the analytics under: its class name without "Fragment", as AyanFragment logs screens. */
object ScreenNames {
    fun screenName(fragment: Fragment): String = fragment.javaClass.simpleName.replace("Fragment", "")
}

fun Fragment.screenName(): String = ScreenNames.screenName(this)
