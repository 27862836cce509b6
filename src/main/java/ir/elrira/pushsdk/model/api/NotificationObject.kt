package ir.elrira.pushsdk.model.api

import android.content.Context
import android.graphics.Bitmap
import ir.elrira.pushsdk.core.AyanNotification
import ir.elrira.pushsdk.helper.ImageHelper
import ir.elrira.pushsdk.model.action.Action

/**
 * One message of the inbox. Its buttons carry actions of type T.
 */
class NotificationObject<T : Action>(
    val id: String,
    val title: String?,
    val body: String?,
    val sendDateTime: String?,
    var seen: Boolean,
    val buttons: List<Button<T>>?,
    private val imageUrl: String?
) {
    class Button<T : Action>(val title: String?, private val action: T?) {
        fun performAction(context: Context) {
            action?.performAction(context)
        }
    }

    /**
     * Opening the details marks the message seen, here and on the server.
     */
    fun getNotificationDetail(callback: (Boolean, NotificationObject<*>?) -> Unit) {
        val success = AyanNotification.markSeen(id)
        if (success) seen = true
        callback(success, if (success) this else null)
    }

    /**
     * The callback runs only once an image has been downloaded.
     */
    fun getImage(callback: (Bitmap?) -> Unit) {
        imageUrl ?: return
        ImageHelper.downloadBitmap(imageUrl, object : ImageHelper.OnBitmapDownloaded {
            override fun onBitmapDownloaded(bitmap: Bitmap) = handleBitmap(callback, bitmap)
        })
    }

    fun remove(callback: (Boolean) -> Unit) {
        callback(AyanNotification.removeNotification(id))
    }

    companion object {
        @JvmStatic
        fun handleBitmap(callback: ((Bitmap?) -> Unit)?, bitmap: Bitmap?) {
            callback?.invoke(bitmap)
        }
    }
}
