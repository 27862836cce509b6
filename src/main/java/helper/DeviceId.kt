package helper

import android.content.Context
import unnamed.preferencesManager

/** The older shell's device id in the app's settings store; logout empties it. */
object DeviceId {
    fun clear(context: Context) = preferencesManager.putEncrypted("deviceId", "")
}
