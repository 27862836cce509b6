package ir.elrira.pushsdk.networking

import com.google.gson.Gson
import com.google.gson.JsonObject
import ir.elrira.pushsdk.core.AyanNotification
import ir.elrira.pushsdk.storage.PreferencesManager
import ir.elrira.pushsdk.storage.PushUser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Reports of this device to the push server: POST of {"Identity":null,"Parameters":{...}} to the
 * base URL given to AyanNotification.initialize plus the operation name; status code "G00000" in
 * the answer means done. Nothing is sent before a base URL is given.
 */
object PushNotificationNetworking {
    private val client = OkHttpClient()
    private val gson = Gson()

    /**
     * The server is told it knows the token only once it answers; until then the token is sent
     * again on each initialize.
     */
    fun reportNewDevice(token: String) {
        post("RegisterDevice", mapOf("Token" to token, "MobileNumber" to PushUser.getMobileNumber())) {
            AyanNotification.context?.let { PreferencesManager.getInstance(it).save("serverNotifiedToken", true) }
        }
    }

    fun reportDeviceReceivedNotificationStatus(messageId: String, status: String) {
        post("ReportNotificationDelivery", mapOf("Token" to PushUser.getPushNotificationToken(), "MessageID" to messageId, "Status" to status))
    }

    fun reportDeviceMobileNumber(mobileNumber: String?) {
        post("ReportDeviceMobileNumber", mapOf("Token" to PushUser.getPushNotificationToken(), "MobileNumber" to mobileNumber))
    }

    fun reportExtraInfo(extraInfo: Any?) {
        post("ReportExtraInfo", mapOf("Token" to PushUser.getPushNotificationToken(), "ExtraInfo" to extraInfo))
    }

    private fun post(operation: String, parameters: Map<String, Any?>, onDone: () -> Unit = {}) {
        val baseUrl = AyanNotification.baseUrl ?: return
        val body = gson.toJson(mapOf("Identity" to null, "Parameters" to parameters))
        val request = Request.Builder()
            .url(baseUrl.trimEnd('/') + "/" + operation)
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                val answer = response.use { it.body.string() }
                val code = try {
                    gson.fromJson(answer, JsonObject::class.java)?.getAsJsonObject("Status")?.get("Code")?.asString
                } catch (e: Exception) {
                    null
                }
                if (code == "G00000") onDone()
            }
        })
    }
}
