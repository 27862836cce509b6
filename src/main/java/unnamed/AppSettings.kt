package unnamed

import android.content.Context
import ir.elrira.ghabzino.GhabzinoApplication

/**
 * The settings the API clients read: the login's session token, which LoginFragment stores as
 * "session" in the settings store (ValueHolder kind 11 keeps it under "enc_session").
 */
object AppSettings {
    /** Empty when logged out. */
    @JvmStatic
    fun getUserToken(): String {
        val app = GhabzinoApplication.instance
        val stored = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getString("enc_session", null)
        return if (stored == null) "" else MessagingLog.decrypt(stored, "enc_session")
    }
}
