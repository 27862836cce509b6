package ir.elrira.whygoogle.helper

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the link in the app that handles it; when none does, onFailure runs instead.
 */
fun String.openUrl(context: Context, onFailure: (() -> Unit)? = null) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))
    } catch (e: ActivityNotFoundException) {
        onFailure?.invoke()
    }
}

fun openUrl(url: String, context: Context) = url.openUrl(context)

fun String.open(context: Context) = openUrl(context)

fun String.share(context: Context) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, this)
    context.startActivity(Intent.createChooser(intent, null))
}

fun startIntent(intent: Intent, context: Context) {
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/** Opens the dialer with number filled in. */
fun dial(number: String, context: Context?) {
    context ?: return
    startIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")), context)
}

fun callNumber(number: String, context: Context?) = dial(number, context)

/** A USSD code goes to the dialer with its "#" encoded. */
fun String.dialUssd(context: Context?) = dial(Uri.encode(this), context)

fun String.copyToClipboard(context: Context) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
        ?.setPrimaryClip(ClipData.newPlainText("", this))
}
