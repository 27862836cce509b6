/*
 * Handles Firebase Cloud Messaging callbacks: a message that has an id is first reported to the
 * backend as delivered, then the "message" entry of its data payload is turned into a Message and
 * passed to AyanNotification. Each new token is stored and reported as a new device.
 */
package ir.elrira.pushsdk.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import ir.elrira.pushsdk.core.AyanNotification
import ir.elrira.pushsdk.model.Message
import ir.elrira.pushsdk.model.MessageDeserializer
import ir.elrira.pushsdk.networking.PushNotificationNetworking
import ir.elrira.pushsdk.storage.PreferencesManager
import ir.elrira.pushsdk.storage.PushUser

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Exceptions from parsing or handling are printed here and not rethrown to the Firebase
     * callback.
     */
    private fun handleDataMessage(data: Map<String, String>, messageId: String?) {
        try {
            val jsonMessage = data["message"]
            val message: Message = MessageDeserializer.stringToMessage(jsonMessage, messageId)
            AyanNotification.performMessageLogic(applicationContext, message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val messageId = remoteMessage.messageId

        // Acknowledge delivery to the backend before processing the payload
        if (messageId != null) {
            PushNotificationNetworking.reportDeviceReceivedNotificationStatus(messageId, "delivered")
        }

        // A message with an empty data map gets only the delivery report above.
        if (remoteMessage.data.isNotEmpty()) {
            try {
                val messageId = remoteMessage.messageId
                handleDataMessage(remoteMessage.data, messageId)
            } catch (e: Exception) {
            }
        }
    }

    override fun onNewToken(token: String) {
        // The new token has not been reported to the server yet
        PreferencesManager.getInstance(AyanNotification.context!!).save("serverNotifiedToken", false)
        if (token.length > 0) {
            PushUser.setPushNotificationToken(token)
            PushNotificationNetworking.reportNewDevice(token)
        }
    }
}
