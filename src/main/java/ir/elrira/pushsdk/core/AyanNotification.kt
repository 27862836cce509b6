package ir.elrira.pushsdk.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.elrira.pushsdk.model.Message
import ir.elrira.pushsdk.model.action.TargetedClassAction
import ir.elrira.pushsdk.model.api.NotificationObject
import ir.elrira.pushsdk.networking.PushNotificationNetworking
import ir.elrira.pushsdk.storage.PreferencesManager
import ir.elrira.pushsdk.storage.PushUser

/**
 * The push SDK: it shows the messages FCM delivers, keeps them newest first as the app's inbox and
 * tells the push server about this device and what became of each message. Nothing works before
 * initialize has given it a context; until then the inbox calls report failure.
 */
object AyanNotification {
    var context: Context? = null
    internal var baseUrl: String? = null

    private val gson = Gson()

    fun initialize(context: Context, baseUrl: String?) {
        this.context = context.applicationContext
        this.baseUrl = baseUrl
        val token = PushUser.getPushNotificationToken()
        if (token != null && !PreferencesManager.getInstance(context).getBoolean("serverNotifiedToken")) {
            PushNotificationNetworking.reportNewDevice(token)
        }
    }

    fun reportDeviceMobileNumber(mobileNumber: String?) {
        PushUser.setMobileNumber(mobileNumber)
        PushNotificationNetworking.reportDeviceMobileNumber(mobileNumber)
    }

    fun reportExtraInfo(extraInfo: Any?) {
        PushNotificationNetworking.reportExtraInfo(extraInfo)
    }

    /**
     * Reports whether the inbox could be read, how many messages it holds and how many are unseen.
     */
    fun getNotificationsSummery(callback: (Boolean, Long, Long) -> Unit) {
        val messages = readMessages() ?: return callback(false, 0L, 0L)
        callback(true, messages.size.toLong(), messages.count { !it.seen }.toLong())
    }

    /**
     * Hands over the first page; the third argument loads the next page into the same callback and
     * is null on the last page.
     */
    fun getNotificationList(
        pageSize: Long,
        callback: (Boolean, List<NotificationObject<*>>?, (() -> Unit)?) -> Unit
    ) = loadPage(0, pageSize.toInt(), callback)

    private fun loadPage(
        from: Int,
        pageSize: Int,
        callback: (Boolean, List<NotificationObject<*>>?, (() -> Unit)?) -> Unit
    ) {
        val messages = readMessages() ?: return callback(false, null, null)
        val page = messages.drop(from).take(pageSize).map { toNotificationObject(it) }
        val end = from + pageSize
        callback(true, page, if (end < messages.size) ({ loadPage(end, pageSize, callback) }) else null)
    }

    fun removeAllNotifications(callback: (Boolean) -> Unit) {
        val messages = readMessages() ?: return callback(false)
        writeMessages(emptyList())
        messages.forEach { message -> message.id?.let { PushNotificationNetworking.reportDeviceReceivedNotificationStatus(it, "deleted") } }
        callback(true)
    }

    internal fun removeNotification(id: String): Boolean {
        val messages = readMessages() ?: return false
        writeMessages(messages.filter { it.id != id })
        PushNotificationNetworking.reportDeviceReceivedNotificationStatus(id, "deleted")
        return true
    }

    internal fun markSeen(id: String): Boolean {
        val messages = readMessages() ?: return false
        val message = messages.find { it.id == id } ?: return false
        if (!message.seen) {
            message.seen = true
            writeMessages(messages)
            PushNotificationNetworking.reportDeviceReceivedNotificationStatus(id, "seen")
        }
        return true
    }

    /**
     * Keeps the message in the inbox (a repeated id replaces the older copy) and shows it as a
     * notification whose tap runs the message's action, or opens the app.
     */
    fun performMessageLogic(context: Context, message: Message) {
        if (this.context == null) this.context = context.applicationContext
        val messages = readMessages() ?: return
        writeMessages(listOf(message) + messages.filter { it.id == null || it.id != message.id })

        val channelId = "ayan_notification"
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val intent = message.action?.let { TargetedClassAction(it).toIntent(context) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(message.title)
            .setContentText(message.body)
            .setAutoCancel(true)
            .apply {
                intent?.let {
                    setContentIntent(PendingIntent.getActivity(context, (message.id ?: "").hashCode(), it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                }
            }
            .build()
        manager.notify((message.id ?: "").hashCode(), notification)
    }

    private fun toNotificationObject(message: Message) = NotificationObject(
        message.id ?: "",
        message.title,
        message.body,
        message.sendDateTime,
        message.seen,
        message.buttons?.map { NotificationObject.Button(it.title, it.action?.let { action -> TargetedClassAction(action) }) },
        message.image
    )

    private fun readMessages(): MutableList<Message>? {
        val context = context ?: return null
        val json = PreferencesManager.getInstance(context).getString("notifications") ?: return mutableListOf()
        return gson.fromJson(json, object : TypeToken<MutableList<Message>>() {}.type)
    }

    private fun writeMessages(messages: List<Message>) {
        context?.let { PreferencesManager.getInstance(it).save("notifications", gson.toJson(messages)) }
    }
}
