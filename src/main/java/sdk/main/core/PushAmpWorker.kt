/*
 * Runs as a WorkManager worker that starts one background thread, replays the last saved inbox
 * message, then connects to an MQTT broker and listens on a per-device inbox topic. Each message,
 * whether replayed or received, goes through processMessage, which either shows it as a
 * notification or saves it with an expiry date. That choice depends on a flag shared by the replay
 * and the listener, and on the current hour compared with two settings. doWork returns success as
 * soon as the thread starts, so the connection and its callbacks keep running after the worker has
 * reported its result.
 */
package sdk.main.core

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obvaria.courier.Message
import com.obvaria.courier.QoS
import com.obvaria.mqtt.auth.Authenticator
import com.obvaria.mqtt.client.MqttClient
import com.obvaria.mqtt.client.config.PersistenceOptions.PahoPersistenceOptions
import com.obvaria.mqtt.client.config.v3.MqttV3Configuration
import com.obvaria.mqtt.client.factory.MqttClientFactory
import com.obvaria.mqtt.client.listener.MessageListener
import com.obvaria.mqtt.client.model.MqttMessage
import com.obvaria.mqtt.event.EventHandler
import com.obvaria.mqtt.event.MqttEvent
import com.obvaria.mqtt.model.KeepAlive
import com.obvaria.mqtt.model.MqttConnectOptions
import com.obvaria.mqtt.model.ServerUri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.Date
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

class PushAmpWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Reset at the start of each thread run; the event handler only reads it.
     */
    private var lastCheckTime = TimeSource.Monotonic.markNow()
    private val messageStore = s7.g_2.b(this.applicationContext, s7.f_2(100L))
    /**
     * The connection itself uses the separate 30-second KeepAlive from the connect options; this
     * value is only read by the event handler.
     */
    val keepAliveSeconds = 180.seconds
    /**
     * Receives the client's events through the eventHandler field of the MQTT configuration.
     */
    private val mqttListener = object : EventHandler {
        override fun onEvent(mqttEvent: MqttEvent) {
            lastCheckTime + keepAliveSeconds
        }
    }
    private var workerStarted: Boolean = false
    /**
     * Assigned in doWork before start is called.
     */
    private lateinit var workerThread: Thread
    /**
     * Assigned only when both pid and anonymousId exist; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mqttClient: MqttClient

    /**
     * Returns success immediately, without waiting for the thread, the broker connection or any
     * message.
     */
    override fun doWork(): Result {
        val app = applicationContext
        // Captured by both the thread lambda and the listener closure, so later writes are seen by
        // both. Once it is true, every following message is saved instead of shown.
        var messageDisplayedInThisSession = false
        SdkCore.get().logger.debug("[PUSH_AMP] WORKER is starting")
        workerThread = Thread {
            try {
                lastCheckTime = TimeSource.Monotonic.markNow()
                SdkCore.get().logger.debug("[PUSH_AMP] WORKER check with backend")
                // The replayed message passes a null ttl, so if it is saved again it gets the
                // 28-day expiry.
                SharedPref.load(app)?.let { lastStoredMessage ->
                    lastStoredMessage.data()?.let { lsData ->
                        if (processMessage(
                                lsData,
                                null,
                                messageDisplayedInThisSession,
                                app
                            )
                        ) messageDisplayedInThisSession = true
                    }
                }
                val userId = SdkCore.get()?.userId()
                val anonymousId = SdkCore.get()?.anonymousId()
                val brokerConfig = BrokerConfig()
                // Prefers the user id: userId "42" gives "U42", and only anonymousId "x" gives
                // "Ax". Inside the branch below, anonymousId is non-null, so the topic never holds
                // a null uid.
                val pwUid = when {
                    userId != null -> "U$userId"
                    anonymousId != null -> "A$anonymousId"
                    else -> null
                }
                val deviceP1 = SdkCore.get()?.deviceInfo()?.pid
                // Example: decoded bytes 0x01 0x02 give (0 shl 8)+1 = 1, then (1 shl 8)+2 = 258.
                // "and 0xff" turns a signed byte -1 into 255. Beyond eight bytes, the earliest
                // bytes are shifted out.
                var deviceP2 = 0L
                // decode the base64 pid and fold its bytes (big-endian) into a long
                Base64.decode(deviceP1, Base64.DEFAULT).forEach {
                    deviceP2 = (deviceP2 shl 8) + (it.toInt() and 0xff)
                }
                // Without both values no connection is made, and the thread ends after the replay.
                if (deviceP1 != null && anonymousId != null) {
                    // With deviceP2 258, anonymousId "x" and no user, this gives client id
                    // "ANDROID_258_x" and topic "IN_BOX/258/Ax".
                    val deviceId = "ANDROID_" + deviceP2 + "_" + anonymousId
                    val calledTopic = "IN_BOX/$deviceP2/$pwUid"
                    mqttClient = MqttClientFactory.create(
                        app, MqttV3Configuration(
                            logger = e6.a_2,
                            authenticator = ConnectOptionsUpdater(brokerConfig),
                            eventHandler = mqttListener,
                            pingSender = messageStore,
                            mqttInterceptorList = emptyList(),
                            persistenceOptions = PahoPersistenceOptions(100, false)
                        )
                    )
                    // A null host becomes an empty string.
                    val host = brokerConfig.host() ?: ""
                    val port = brokerConfig.port()
                    // Port 8883 selects the "ssl" scheme and any other port selects "tcp".
                    // cleanSession(false) asks the broker to keep the session for this client id.
                    val connectOptions = MqttConnectOptions.Builder()
                        .serverUris(listOf(ServerUri(host, port, if (port == 8883) "ssl" else "tcp")))
                        .clientId(deviceId)
                        .username(brokerConfig.username())
                        .password(brokerConfig.password())
                        .cleanSession(false)
                        .keepAlive(KeepAlive(30))
                        .build()
                    mqttClient.connect(connectOptions)

                    SdkCore.get()?.logger?.info("[PUSH_AMP] Worker subscribe  TOPIC: $calledTopic with deviceId $deviceId")

                    // QoS two requests exactly-once delivery for the topic.
                    mqttClient.subscribe(calledTopic to QoS.TWO)
                    mqttClient.addMessageListener(calledTopic, object : MessageListener {
                        override fun onMessageReceived(mqttMessage: MqttMessage) {
                            try {
                                // Only byte payloads are read; any other message kind throws
                                // ClassCastException, which the catch below logs.
                                val inMessage = (mqttMessage.message as Message.Bytes).value
                                val messageStr = String(inMessage)
                                // Gson parses JSON numbers in an untyped map as Double, which is
                                // why processMessage casts the ttl to Double.
                                val type = object : TypeToken<Map<String?, Any?>?>() {}.type
                                val mqttMessagePayload =
                                    Gson().fromJson<Map<String?, Any?>>(messageStr, type)
                                // The cast is unchecked, so non-string values inside "data" pass
                                // here and fail only where they are used.
                                val mqttData =
                                    mqttMessagePayload["data"] as MutableMap<String, String>
                                val mqttTTL = mqttMessagePayload["time_to_live"]
                                SdkCore.get().logger.debug("[PUSH_AMP] received an inbox message with payload: $messageStr")
                                // Messages whose data has no "id" are dropped without further
                                // logging.
                                if (mqttData["id"] != null) {
                                    if (processMessage(
                                        mqttData,
                                        mqttTTL,
                                        messageDisplayedInThisSession,
                                        app
                                    )) messageDisplayedInThisSession = true
                                    SdkCore.get().logger.verbose("[PUSH_AMP] displayed a message ($messageDisplayedInThisSession) with id: ${mqttData["id"]}")
                                }
                            } catch (e: Exception) {
                                SdkCore.get().logger.error("[PUSH_AMP] parsing message failed: ${e.message}")
                            }
                        }
                    })
                }
            } catch (e: Exception) {
                // Any failure in the replay, the pid decoding, connect or subscribe ends the
                // thread here.
                SdkCore.get().logger.error("[PUSH_AMP] the whole things goes wrong${e.message}")

            }
        }
        workerThread.start()
        workerStarted = true
        SdkCore.get().logger.info("[PUSH_AMP] WORKER Thread started ${workerThread.id}")
        return Result.success()
    }

    /**
     * Returns false whenever the message is saved; on the display path it returns
     * DisplayMessage.displayMessage's result.
     */
    fun processMessage(
        data: Map<String, String>,
        ttl: Any?,
        messageDisplayedInThisSession: Boolean,
        app: Context
    ): Boolean {
        // Saves the message when one was already shown in this run or when isOutsideDndWindow
        // returns true.
        return if (messageDisplayedInThisSession || isOutsideDndWindow()) {
            // store the message instead of showing it now
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            try {
                // No ttl gives now plus 28 days, and ttl 3600.0 gives now plus 3600 seconds. A
                // non-Double ttl throws before anything is added, so the catch also gives now plus
                // 28 days.
                if (ttl == null) calendar.add(Calendar.DAY_OF_MONTH, 28)
                else calendar.add(Calendar.SECOND, (ttl as Double).toInt())
            } catch (t: Exception) {
                calendar.add(Calendar.DAY_OF_MONTH, 28)
            }
            // Data without an "id" yields null, and that null is passed to SharedPref.save.
            val im = data["id"]?.let {
                InboxMessage(
                    it,
                    false,
                    calendar.time,
                    data
                )
            }
            SharedPref.save(im, app, false)
            false
        } else {
            // Uses the app icon unless manifest meta-data holds PushHandler.NOTIFICATION_ICON_KEY.
            // A lookup failure or a null metaData bundle throws, the catch swallows it, and the
            // app icon is kept.
            var icon = app.applicationInfo.icon
            try {
                val appInfo = app.packageManager.getApplicationInfo(
                    app.packageName,
                    PackageManager.GET_META_DATA
                )
                val bundle = appInfo.metaData
                icon = bundle.getInt(PushHandler.NOTIFICATION_ICON_KEY, app.applicationInfo.icon)
            } catch (e: Exception) {

            }
            // When no channel id is saved, the fixed fallback id is used.
            DisplayMessage.displayMessage(
                app, data, SharedPref.getChannelId(app)
                    ?: "INT_TMP_MARKETING_AMPLIFIER", icon, null
            )
        }
    }

    /**
     * Replaces only the password on every authenticate call, including reconnections, and copies
     * all other options unchanged.
     */
    class ConnectOptionsUpdater(
        private val brokerConfig: BrokerConfig
    ) : Authenticator {
        override fun authenticate(
            connectOptions: MqttConnectOptions,
            reconnection: Boolean
        ): MqttConnectOptions =
            connectOptions.newBuilder()
                .password(brokerConfig.password())
                .build()
    }

    /**
     * Returns false only when dndFrom+1 <= hour < dndTo. With 8 and 20, hours 9 to 19 give false,
     * so the message is shown, while 8 or 21 give true, so it is saved. A missing or non-Int
     * setting makes the cast throw and returns true.
     */
    private fun isOutsideDndWindow(): Boolean {
        return try {
            val dndFrom: Int = SdkCore.get().settings["pushAmpDDFrom"] as Int
            val dndTo: Int = SdkCore.get().settings["pushAmpDDTo"] as Int
            val calendar = Calendar.getInstance()
            // HOUR_OF_DAY is 0 to 23 in the device's default time zone.
            val hour24 = calendar[Calendar.HOUR_OF_DAY]
            SdkCore.get()?.logger?.debug(
                "[PUSH_AMP] DnD from " + dndFrom + ", DnDTo  " + dndTo +
                        ", hourOfDay " + hour24 + ", DND APPLIED? "
                        + ((dndFrom + 1 > hour24) || hour24 >= dndTo)
            )
            !(dndFrom + 1 <= hour24 && hour24 < dndTo)
        } catch (e: Exception) {
            true
        }
    }
}
