package ir.elrira.pushsdk.storage

import ir.elrira.pushsdk.core.AyanNotification

/**
 * What the push server knows of this device: its FCM token and the mobile number and extra info
 * the app reports. Each value is kept until replaced, so it can be sent again after a failure.
 */
object PushUser {
    private fun preferences() = AyanNotification.context?.let { PreferencesManager.getInstance(it) }

    fun setPushNotificationToken(token: String) {
        preferences()?.save("pushNotificationToken", token)
    }

    fun getPushNotificationToken(): String? = preferences()?.getString("pushNotificationToken")

    fun setMobileNumber(mobileNumber: String?) {
        preferences()?.save("mobileNumber", mobileNumber)
    }

    fun getMobileNumber(): String? = preferences()?.getString("mobileNumber")
}
