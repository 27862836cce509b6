package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a mail app with a new message to address; the chooser lists the apps that send mail. */
fun sendEmail(address: String, context: Context) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null))
    context.startActivity(Intent.createChooser(intent, null))
}
