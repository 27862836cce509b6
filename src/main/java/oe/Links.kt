package oe

import android.content.Context

/** Opens url in the phone's browser (openUrl), under the names the Naji handlers give it. */
fun openLink(url: String, context: Context) = ir.elrira.whygoogle.helper.openUrl(url, context)

object LinkOpener {
    fun openLink(url: String, context: Context) = oe.openLink(url, context)
}

/** True for a text that is there and not empty. */
fun String?.isPresent() = !isNullOrEmpty()
