/*
 * Keeps app settings in SharedPreferences as encrypted text stored under "enc_" + key, and can
 * instead wrap a keyboard controller for a view. The five getters follow the same path. For a key
 * beginning with "enc", they first move any plain entry under the key without "enc_" through
 * putEncrypted and then remove it. They then read the stored string and decrypt it. Keys without
 * "enc" are read as plain typed preferences. Every read and write goes through target, so the
 * sharedPreferences setter must run first. While target is null, the getters return zero values or
 * "" instead of the default, and putEncrypted writes nothing.
 */
package unnamed

import android.content.SharedPreferences
import android.view.View
import androidx.core.view.SoftwareKeyboardControllerCompat

/**
 * The app's kinds of ValueHolder: kind 11 is the settings store over the app's SharedPreferences,
 * kind 19 the keyboard controller the system bar controllers are made with. (The library kinds
 * merged into the same class stand in ValueHolder.kt.)
 */
class ValueHolder {

    /**
     * Set once at construction: the view constructor sets 19, and the other constructor takes it
     * from the caller.
     */
    @JvmField
    val kind: Int

    /**
     * Holds either the SharedPreferences or the keyboard controller. Every getter and putEncrypted
     * casts it to SharedPreferences, so calling them on a holder built from a view throws
     * ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null until the sharedPreferences setter assigns it.
     */
    constructor(kind: Int, b: Boolean) {
        this.kind = kind
    }

    /** Kind 11: the SharedPreferences the settings are kept in. */
    var sharedPreferences: SharedPreferences?
        get() = target as SharedPreferences?
        set(value) {
            target = value
        }

    /**
     * All of these entry points store through putEncrypted, so the value lands encrypted under
     * "enc_" + key whichever name the caller uses.
     */
    fun save(key: String, value: Any) = putEncrypted(key, value)

    fun savePreference(key: String, value: Any) = putEncrypted(key, value)

    /**
     * A null value is stored as encrypted empty text, so a later read of the key gives that text
     * back rather than the default.
     */
    fun putString(key: String, value: String?) = putEncrypted(key, value.orEmpty())

    fun put(key: String, value: Any) = putEncrypted(key, value)

    /**
     * A holder built this way is only for the keyboard controller, because target is not
     * SharedPreferences.
     */
    constructor(view: View) {
        kind = 19
        target = SoftwareKeyboardControllerCompat(view)
    }

    /**
     * For keys starting with "enc", a plain value stored under the key without "enc_" is first
     * re-stored encrypted and then removed. Example: "enc_volume" migrates "volume" to
     * "enc_volume". Migration runs at most once per key, because the plain entry is gone
     * afterwards.
     */
    fun getBoolean(key: String, default: Boolean): Boolean {
        val t = target as SharedPreferences?
        val isEncrypted = key.startsWith("enc")
        if (isEncrypted) {
            // replace removes every "enc_", not only the prefix, so "enc_a_enc_b" becomes "a_b". A
            // key such as "encx", which starts with "enc" but has no "enc_", is left unchanged: it
            // is read encrypted but never migrated.
            val oldKey = key.replace("enc_", "")
            if (t != null) {
                // The when below compares fixed class names, so only its Boolean branch runs: the
                // plain value is read through getBoolean with the stripped key and re-stored as
                // "true" or "false".
                if (oldKey != key && t.contains(oldKey)) {
                    // Moves a plain value to its encrypted key.
                    putEncrypted(
                        oldKey, when (Boolean::class.javaObjectType.toString()) {
                            "class java.lang.Boolean" -> getBoolean(oldKey, false)
                            "class java.lang.Float" -> getFloat(oldKey, 0.0f) as Any as Boolean
                            "class java.lang.Integer" -> getInt(oldKey, 0) as Any as Boolean
                            "class java.lang.Long" -> getLong(oldKey, 0L) as Any as Boolean
                            "class java.lang.String" -> (getString(oldKey, "") as Any?) as Boolean
                            else -> try {
                                throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
                            } catch (e: Exception) {
                                Errors.warn("cannot read")
                                return false
                            }
                        }
                    )
                    // The plain entry is removed only after putEncrypted has written the encrypted
                    // copy, so the value is kept while both edits run. apply updates the in-memory
                    // preferences at once, so the read below already sees the new entry.
                    val kei = t.edit()?.let {
                        it.remove(oldKey)
                    }
                    kei?.apply()
                }
            }
        }

        // The default is encrypted with the key, so a missing entry decrypts back to the default.
        // Null preferences return false whatever the default.
        val to2 = if (key.startsWith("enc")) {
            if (t != null) {
                // parseBoolean gives false for null or any text other than "true" in any case.
                java.lang.Boolean.parseBoolean(decrypt(t.getString(key, encrypt(default.toString(), key)), key))
            } else {
                false
            }
        } else {
            if (t != null) {
                // For keys without "enc" the entry must be a boolean, because SharedPreferences
                // throws ClassCastException for an entry of another type.
                t.getBoolean(key, default)
            } else {
                false
            }
        }
        return to2
    }

    fun getFloat(key: String, default: Float): Float {
        val t = target as SharedPreferences?
        val isEncrypted = key.startsWith("enc")
        if (isEncrypted) {
            val oldKey = key.replace("enc_", "")
            if (t != null) {
                // As in getBoolean, only the Float branch is taken, so the plain float is
                // re-stored as its toString text, such as "2.5", which parseFloat reads back.
                if (oldKey != key && t.contains(oldKey)) {
                    putEncrypted(
                        oldKey, when (Float::class.javaObjectType.toString()) {
                            "class java.lang.Boolean" -> getBoolean(oldKey, false) as Any as Float
                            "class java.lang.Float" -> getFloat(oldKey, 0.0f)
                            "class java.lang.Integer" -> getInt(oldKey, 0) as Any as Float
                            "class java.lang.Long" -> getLong(oldKey, 0L) as Any as Float
                            "class java.lang.String" -> (getString(oldKey, "") as Any?) as Float
                            else -> try {
                                throw NullPointerException("null cannot be cast to non-null type kotlin.Float")
                            } catch (e: Exception) {
                                Errors.warn("cannot read")
                                return 0.0f
                            }
                        }
                    )
                    val kei = t.edit()?.let {
                        it.remove(oldKey)
                    }
                    kei?.apply()
                }
            }
        }

        val to2 = if (key.startsWith("enc")) {
            if (t != null) {
                // Example: with key "enc_rate", default 1.5f and no entry, the lookup falls back
                // to encrypt("1.5", "enc_rate"), and that text is decrypted and parsed.
                val string = t.getString(key, encrypt(default.toString(), key))
                if (string != null) {
                    // parseFloat throws NumberFormatException if the decrypted text is not a
                    // number.
                    java.lang.Float.parseFloat(decrypt(string, key))
                } else {
                    0f
                }
            } else {
                // Without preferences the result is 0f, not the default.
                0f
            }
        } else {
            if (t != null) {
                t.getFloat(key, default)
            } else {
                0f
            }
        }
        return to2
    }

    fun getInt(key: String, default: Int): Int {
        val t = target as SharedPreferences?
        val isEncrypted = key.startsWith("enc")
        if (isEncrypted) {
            val oldKey = key.replace("enc_", "")
            if (t != null) {
                // Only the Integer branch runs, so a plain int such as 7 is moved to the encrypted
                // key as the text "7".
                if (oldKey != key && t.contains(oldKey)) {
                    putEncrypted(
                        oldKey, when (Int::class.javaObjectType.toString()) {
                            "class java.lang.Boolean" -> getBoolean(oldKey, false) as Any as Int
                            "class java.lang.Float" -> getFloat(oldKey, 0.0f) as Any as Int
                            "class java.lang.Integer" -> getInt(oldKey, 0)
                            "class java.lang.Long" -> getLong(oldKey, 0L) as Any as Int
                            "class java.lang.String" -> (getString(oldKey, "") as Any?) as Int
                            else -> try {
                                throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
                            } catch (e: Exception) {
                                Errors.warn("cannot read")
                                return 0
                            }
                        }
                    )
                    val kei = t.edit()?.let {
                        it.remove(oldKey)
                    }
                    kei?.apply()
                }
            }
        }

        val to2 = if (key.startsWith("enc")) {
            if (t != null) {
                // Example: with key "enc_count", default 5 and no entry, the lookup falls back to
                // encrypt("5", "enc_count"). A stored text that does not decrypt to a decimal int
                // makes parseInt throw NumberFormatException.
                val string = t.getString(key, encrypt(default.toString(), key))
                if (string != null) {
                    Integer.parseInt(decrypt(string, key))
                } else {
                    0
                }
            } else {
                0
            }
        } else {
            if (t != null) {
                // A plain key holding a non-int entry throws ClassCastException from
                // SharedPreferences.
                t.getInt(key, default)
            } else {
                0
            }
        }
        return to2
    }

    fun getLong(key: String, default: Long): Long {
        val t = target as SharedPreferences?
        val isEncrypted = key.startsWith("enc")
        if (isEncrypted) {
            val oldKey = key.replace("enc_", "")
            if (t != null) {
                // Only the Long branch runs, so the plain long is re-stored as its decimal text.
                if (oldKey != key && t.contains(oldKey)) {
                    putEncrypted(
                        oldKey, when (Long::class.javaObjectType.toString()) {
                            "class java.lang.Boolean" -> getBoolean(oldKey, false) as Any as Long
                            "class java.lang.Float" -> getFloat(oldKey, 0.0f) as Any as Long
                            "class java.lang.Integer" -> getInt(oldKey, 0) as Any as Long
                            "class java.lang.Long" -> getLong(oldKey, 0L)
                            "class java.lang.String" -> (getString(oldKey, "") as Any?) as Long
                            else -> try {
                                throw NullPointerException("null cannot be cast to non-null type kotlin.Long")
                            } catch (e: Exception) {
                                Errors.warn("cannot read")
                                return 0L
                            }
                        }
                    )
                    val kei = t.edit()?.let {
                        it.remove(oldKey)
                    }
                    kei?.apply()
                }
            }
        }

        val to2 = if (key.startsWith("enc")) {
            if (t != null) {
                val string = t.getString(key, encrypt(default.toString(), key))
                if (string != null) {
                    // parseLong accepts only a decimal integer, so text written from a Float such
                    // as "3.0" under the same key throws NumberFormatException, while text written
                    // from an Int such as "3" parses.
                    java.lang.Long.parseLong(decrypt(string, key))
                } else {
                    0L
                }
            } else {
                0L
            }
        } else {
            if (t != null) {
                t.getLong(key, default)
            } else {
                0L
            }
        }

        return to2
    }

    /**
     * This returns "" when the preferences or the stored value are null. It returns null only when
     * migration fails in the fallback branch.
     */
    fun getString(key: String, default: String): String? {
        val t = target as SharedPreferences?
        val isEncrypted = key.startsWith("enc")
        if (isEncrypted) {
            val oldKey = key.replace("enc_", "")
            if (t != null) {
                // Only the String branch runs, reading the plain value through this same getter
                // with the stripped key and an empty default.
                if (oldKey != key && t.contains(oldKey)) {
                    putEncrypted(
                        oldKey, when (String::class.java.toString()) {
                            "class java.lang.Boolean" -> getBoolean(oldKey, false) as Any as String
                            "class java.lang.Float" -> getFloat(oldKey, 0.0f) as Any as String
                            "class java.lang.Integer" -> getInt(oldKey, 0) as Any as String
                            "class java.lang.Long" -> getLong(oldKey, 0L) as Any as String
                            "class java.lang.String" -> getString(oldKey, "")!!
                            else -> try {
                                throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                            } catch (e: Exception) {
                                Errors.warn("cannot read")
                                return null
                            }
                        }
                    )
                    val kei = t.edit()?.let {
                        it.remove(oldKey)
                    }
                    kei?.apply()
                }
            }
        }

        if (key.startsWith("enc")) {
            if (t != null) {
                // Here the default, not "", goes into the encrypted lookup, so a missing entry is
                // decrypted from encrypt(default, key).
                val string = t.getString(key, encrypt(default, key))
                if (string != null) {
                    return decrypt(string, key)
                }
            }
        } else if (t != null) {
            // For a plain key, SharedPreferences returns the default when no entry exists and
            // throws ClassCastException for a non-string entry.
            val string = t.getString(key, default)
            if (string != null) {
                return string
            }
        }
        // Reached when target is null or decryption gives null, so callers then get "" rather than
        // the default.
        return ""
    }

    /**
     * The value is always stored under "enc_" + key and encrypted with that full key, which is the
     * key the getters decrypt with. Pass the plain key, because an "enc_" key would become
     * "enc_enc_...". Unsupported types are only warned about and not stored.
     */
    fun putEncrypted(key: String, value: Any) {
        // Each branch turns the value into text and writes encrypt(text, "enc_" + key), so every
        // type ends up as a string entry. For example, true becomes "true" and 42L becomes "42",
        // which are the forms the getters parse back.
        val t = target as SharedPreferences?

        when (value) {
            is String -> {
                // The prefix is added here, which is why callers pass the key without "enc_".
                val newKey = "enc_$key"
                val s = value
                if (t != null) {
                    t.edit()?.let {
                        it.putString(newKey, encrypt(s, newKey))
                    }?.apply()
                }
            }
            is Boolean -> {
                val newKey = "enc_$key"
                val s = value.toString()
                if (t != null) {
                    t.edit()?.let {
                        it.putString(newKey, encrypt(s, newKey))
                    }?.apply()
                }
            }
            is Long -> {
                val newKey = "enc_$key"
                val s = value.toString()
                if (t != null) {
                    t.edit()?.let {
                        it.putString(newKey, encrypt(s, newKey))
                    }?.apply()
                }
            }
            is Int -> {
                val newKey = "enc_$key"
                val s = value.toString()
                if (t != null) {
                    t.edit()?.let {
                        it.putString(newKey, encrypt(s, newKey))
                    }?.apply()
                }
            }
            is Float -> {
                val newKey = "enc_$key"
                val s = value.toString()
                if (t != null) {
                    t.edit()?.let {
                        it.putString(newKey, encrypt(s, newKey))
                    }?.apply()
                }
            }
            is List<*> -> {
                val newKey = "enc_$key"
                // Each element is encoded on its own and joined with "#^#".
                val encoded = value.map { ValueEncoder().encode(it) }
                // Example: a list of two elements encoded as e1 and e2 is stored as "e1#^#e2". An
                // empty list is stored as "".
                val s = if (encoded.isEmpty()) "" else encoded.reduce { acc, item -> acc + "#^#" + item }
                // The whole joined string is encrypted once, so the separators are not visible in
                // the stored entry.
                if (t != null) {
                    t.edit()?.let {
                        it.putString(newKey, encrypt(s, newKey))
                    }?.apply()
                }
            }
            else -> {
                // Any other type, such as a Double or a Set, ends here, and nothing is written for
                // it.
                Errors.warn("cannot save")
            }
        }
    }

    /**
     * The second argument receives the full stored key, "enc_" + key, so the same key is used with
     * the same text on write and on read.
     */
    private fun encrypt(message: String, email: String): String {
        return MessagingLog.encrypt(message, email)
    }

    /**
     * A null entry stays null, and MessagingLog.decrypt is not called for it.
     */
    private fun decrypt(encrypted: String?, email: String): String? {
        return encrypted?.let { MessagingLog.decrypt(it, email) }
    }

    companion object {
        /**
         * A shared slot for one holder. It starts null, and nothing in this class assigns it.
         */
        @JvmField
        var instance: ValueHolder? = null
    }
}

/** Turns one element of a saved list into the text stored between the "#^#" separators. */
class ValueEncoder {
    /**
     * Uses toString, so a null element is stored as "null". For example, listOf(1, null) becomes
     * "1#^#null" before encryption.
     */
    fun encode(value: Any?): String = value.toString()
}
