package ir.elrira.ayannetworking.helper

import android.util.Base64
import com.google.gson.JsonParser

/** A token is valid unless it is missing or a JWT whose exp has passed. */
fun String?.isValidToken(): Boolean {
    if (isNullOrEmpty()) return false
    val parts = split(".")
    if (parts.size != 3) return true
    return try {
        val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        val exp = JsonParser.parseString(payload).asJsonObject.get("exp") ?: return true
        exp.asLong * 1000 > System.currentTimeMillis()
    } catch (e: Exception) {
        true
    }
}
