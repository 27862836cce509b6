package manager

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.sakha.SakhaUserModel
import unnamed.ResultUtils
import unnamed.getLockTime
import unnamed.getPublicKey
import unnamed.getUserToken
import unnamed.isFingerPrintEnabled
import unnamed.preferencesManager
import unnamed.readStoredPassword
import unnamed.setFingerPrintEnabled

/**
 * The older screens' name for the settings store: the session, the phone number, the app's
 * passcode, its fingerprint switch and lock time, under the keys the newer screens use.
 */
object LockManager {
    /** Empty when no passcode is defined. */
    var password: String
        get() = readStoredPassword()
        set(value) = preferencesManager.putEncrypted("password", value)

    var isBiometricEnabled: Boolean
        get() = isFingerPrintEnabled()
        set(value) = setFingerPrintEnabled(value)

    /** How long the app stays unlocked, in milliseconds. */
    val time: Long get() = getLockTime()
    fun lockFor(time: Long) = preferencesManager.putEncrypted("lockTime", time)

    @JvmName("passwordOf") fun getPassword(): String = password
    fun savePassword(passCode: String) { password = passCode }
    fun setPassCode(passCode: String) { password = passCode }
    fun isFingerprintEnabled(): Boolean = isBiometricEnabled
    fun setLockEnabled(enabled: Boolean) = preferencesManager.putEncrypted("lockEnabled", enabled)

    /** Forgets when the app was last unlocked and how long an unlock lasts. */
    fun clearLock(context: Context) {
        preferencesManager.putEncrypted("lastActiveTime", 0L)
        preferencesManager.putEncrypted("lockTime", 0L)
    }

    fun saveToken(token: String) = preferencesManager.putEncrypted("session", token)
    fun setToken(token: String) = saveToken(token)

    fun getMobileNumber(): String = preferencesManager.getString("enc_mobile", "").orEmpty()
    fun saveMobileNumber(mobileNumber: String) = preferencesManager.putEncrypted("mobile", mobileNumber)
    fun setMobileNumber(mobileNumber: String) = saveMobileNumber(mobileNumber)
    fun setUserName(userName: String) = preferencesManager.putEncrypted("userName", userName)
    fun getUsername(): String = preferencesManager.getString("enc_userName", "").orEmpty()

    /** The profile's full name, kept once the menu has read it from the server; empty until then. */
    fun getFullName(): String = preferencesManager.getString("enc_fullName", "").orEmpty()
    fun setFullName(fullName: String) = preferencesManager.putEncrypted("fullName", fullName)
    fun setUserId(userId: String) = preferencesManager.putEncrypted("userId", userId)

    /** The session token, which the version check and the push service are told. */
    fun getExtraInfo(): String = getUserToken()
    fun getDeviceId(): String = getUserToken()
    fun getUniqueId(): String = getDeviceId()

    fun getFontSizeLevel(): Int = ResultUtils.getFontScale()

    /** The end user's key that card data is encrypted with (the one the newer transfer keeps). */
    fun getEncryptionKey(): String = getPublicKey()

    /** The Sakha (traffic police) logins kept on this device: national code, password, the car's barcode, favourites first. */
    var sakhaUsers: ArrayList<SakhaUserModel>
        get() = Gson().fromJson<ArrayList<SakhaUserModel>>(
            preferencesManager.getString("enc_sakhaUsers", "").orEmpty().ifEmpty { "[]" },
            object : TypeToken<ArrayList<SakhaUserModel>>() {}.type
        ) ?: ArrayList()
        set(value) = preferencesManager.putEncrypted("sakhaUsers", Gson().toJson(value))
    fun loadItems(): ArrayList<SakhaUserModel> = sakhaUsers
    fun saveItems(items: List<SakhaUserModel>) { sakhaUsers = ArrayList(items) }
    @JvmName("sakhaUsersOf") fun getSakhaUsers(): ArrayList<SakhaUserModel> = sakhaUsers
    fun saveSakhaUsers(items: List<SakhaUserModel>) = saveItems(items)
}
