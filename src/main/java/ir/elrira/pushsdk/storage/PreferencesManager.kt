/*
 * Keeps booleans and strings in a private SharedPreferences file through one instance built from
 * the application context. Saves go through apply, so they reach disk asynchronously, and a key
 * never saved reads as false or null.
 */
package ir.elrira.pushsdk.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The push SDK's own key-value store, kept apart from the app's preferences.
 */
class PreferencesManager private constructor(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("ayan_push_sdk", Context.MODE_PRIVATE)

    fun save(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun save(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun getString(key: String): String? = preferences.getString(key, null)

    companion object {
        private var instance: PreferencesManager? = null

        // The first call builds the instance, and contexts given on later calls are ignored.
        @JvmStatic
        fun getInstance(context: Context): PreferencesManager =
            instance ?: PreferencesManager(context.applicationContext).also { instance = it }
    }
}
