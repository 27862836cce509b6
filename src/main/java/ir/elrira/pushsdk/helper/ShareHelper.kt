/*
 * Sends text out of the app, either to the system share chooser or onto the clipboard.
 */
package ir.elrira.pushsdk.helper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

object ShareHelper {
    fun share(context: Context?, text: String?) {
        // A null context makes share a silent no-op.
        context ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is null, and the text replaces whatever the clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
