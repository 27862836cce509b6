/*
 * Manages the SDK's MQTT connection: it builds a client id and an in-app topic from the account id
 * plus the user or device id, sets up the client and courier service, and connects. `initialize`
 * has to run first, because it assigns the lateinit `app`, `mqttClient` and `courierService` and
 * subscribes to the app config topic, whose JSON payloads go to the config handler.
 * `observeStates` then watches the debounced topic and the connection state, which the event
 * listener refreshes on every client event. All coroutines run in this object's main-thread scope.
 */
package sdk.main.core

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.UUID

/**
 * The SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
 * scope.
 */
internal object MqttController : DefaultLifecycleObserver, CoroutineScope by CoroutineScope(Dispatchers.Main + SupervisorJob()) {

    private lateinit var app: Application

    private var initialized = false

    /**
     * The password in its current value feeds the authenticator, and the whole value gives the
     * connect options in `initialize`.
     */
    private val optionsState = dp.b_2(MqttOptions())
    private val isActive = MutableStateFlow(false)

    /**
     * Null until `updateUserId` or `updateDeviceId` sets it. `initialize` fills both from SdkCore.
     */
    private val userIdState = MutableStateFlow<String?>(null)
    private val deviceIdState = MutableStateFlow<String?>(null)

    private lateinit var mqttClient: c6.e_2

    private val topicState: dp.b_2<String?>
    private val optionsAndActive: Flow<Pair<MqttOptions, Boolean>>
    /**
     * Starts as INITIALISED and is overwritten with `mqttClient.i()` on each client event. Being a
     * StateFlow, it only notifies collectors when the value changes.
     */
    private val connectionState = MutableStateFlow(l6.a_2.INITIALISED)

    private val mqttEventListener = object : r6.b_2 {
        override fun a(mqttEvent: r6.c_2) {
            SdkCore.getInstance()?.logger?.info("[MQTT_CONTROLLER] Connection: Received event: $mqttEvent")
            // The listener reads `mqttClient`, so `setupClient` must assign it before `initialize`
            // connects.
            connectionState.value = mqttClient.i()
            when (mqttEvent) {
                is r6.c_2.g_2 -> {
                    mqttEvent.c().printStackTrace()
                }
            }
        }
    }

    private val subscriptions = ff.a_2()

    private lateinit var courierService: CourierService

    /**
     * Recomputed (and logged) on every read, so it always reflects the latest device id.
     */
    private val clientId: String?
        get() = buildClientId(deviceIdState.value)

    /**
     * Example: appAccountId "42" and device "abc" give "ANDROID_42_abc". If either is missing the
     * result is null. A non-numeric appAccountId makes `toLong` throw.
     */
    private fun buildClientId(deviceId: String?): String? {
        val accId = SdkCore.getInstance()?.getConfig()?.appAccountId?.toLong()
        SdkCore.getInstance()?.logger?.info("[MQTT_CONTROLLER] Connection: DEVICE ID: " + "ANDROID_" + accId + "_" + deviceId)
        return if (accId == null || deviceId == null) {
            null
        } else {
            "ANDROID_${accId}_${deviceId}"
        }
    }

    /**
     * The user id takes priority over the device id. Example: account 42 with user "7" gives
     * "IN_APP/42/U7", and with only device "abc" it gives "IN_APP/42/Aabc". The log line prints
     * even when the result is null.
     */
    private fun buildTopic(userId: String?, deviceId: String?): String? {
        val deviceTypeAndDeviceId: String? = if (userId != null) {
            "U$userId"
        } else if (deviceId != null) {
            "A$deviceId"
        } else {
            null
        }
        val accId = SdkCore.getInstance()?.getConfig()?.appAccountId?.toLong()
        SdkCore.getInstance()?.logger?.info("[MQTT_CONTROLLER] Connection: TOPIC: " + "IN_APP/$accId/$deviceTypeAndDeviceId")
        return if (accId == null || deviceTypeAndDeviceId == null) {
            null
        } else {
            "IN_APP/${accId}/${deviceTypeAndDeviceId}"
        }
    }

    private fun setupClient() {
        val logger = e6.a_2

        val authenticator = object : b6.a_2 {
            override fun a(connectOptions: x6.c_2, forceRefresh: Boolean): x6.c_2 {
                // `forceRefresh` is ignored. The password is read at call time, so a later change
                // to `optionsState` applies to the next authentication.
                return connectOptions.p().s(optionsState.value.password).a()
            }
        }

        val keepAliveConfig = x6.a_2(1, 9, 2, 10, s7.g_2.a(app, s7.f_2()))

        // Activity is checked every 30 s with a 45 s inactivity timeout. Incoming messages are
        // kept 60 s and cleaned up every 10 s.
        val experimentConfigs = d6.a_2(
            adaptiveKeepAliveConfig = keepAliveConfig,
            activityCheckIntervalSeconds = 30,
            inactivityTimeoutSeconds = 45,
            incomingMessagesTTLSecs = 60L,
            incomingMessagesCleanupIntervalSecs = 10L,
        )

        val mqttConfig = e6.b_2(
            logger = logger,
            authenticator = authenticator,
            eventHandler = mqttEventListener,
            pingSender = s7.g_2.b(app, s7.f_2()),
            mqttInterceptorList = listOf(),
            persistenceOptions = d6.c_2.a_2(100, false),
            experimentConfigs = experimentConfigs,
        )

        mqttClient = i6.d_2.a(app, mqttConfig)

        val courierConfig = j5.a_2.a_3(
            mqttClient,
            listOf(s5.c_2()),
            listOf(r5.b_2()),
            logger
        )

        courierService = j5.a_2(courierConfig).a(CourierService::class.java)
    }

    /**
     * `collectLatest` cancels a still-running action when a newer value arrives.
     */
    private fun <T> collectIn(flow: Flow<T>, action: suspend (T) -> Unit) {
        launch { flow.collectLatest(action) }
    }

    init {

        // The 100 ms debounce merges back-to-back user and device updates into one topic.
        // `SharingStarted.Eagerly` starts collecting as soon as the object is first touched, with
        // null as the initial topic.
        topicState = dp.c_2.a(
            userIdState
                .combine(deviceIdState) { id, id1 ->
                    buildTopic(id, id1)
                }
                .debounce(100)
                .stateIn(this, SharingStarted.Eagerly, null),
            this
        )


        // Emits a new pair whenever either the options or the active flag changes.
        optionsAndActive = optionsState.combine(isActive) { options, isActive ->
            options to isActive
        }
    }


    fun initialize(context: Context) {
        // A repeat call only logs and returns, so the client is built and connected once.
        if (initialized) {
            SdkCore.getInstance()?.logger?.info("[MQTT_CONTROLLER] Connection: initialized before!")
            return
        }
        initialized = true
        SdkCore.getInstance()?.logger?.info("[MQTT_CONTROLLER] Connection: init connection ")


        app = context.applicationContext as Application
        // The ids are stored before `setupClient` and the connect call, so the `clientId` read
        // next already includes the device id.
        updateUserId(SdkCore.getInstance()?.getUserId())
        updateDeviceId(SdkCore.getInstance()?.getDeviceId())
        setupClient()
        // When the account or device id is missing, a random id is used as the client
        // id.
        mqttClient.j(optionsState.value.toConnectOptions(clientId ?: UUID.randomUUID().toString()))


        // connect to dynamic config topic to handle updates to config
        val appIdStr = SdkCore.getInstance()?.getConfig()?.appAccountId

        val appId = appIdStr?.toLong()
        appId?.let { nonNullAppId ->
            val configTopic = "APP_CONFIG/$nonNullAppId"
            SdkCore.getInstance()?.logger?.info("[MQTT_CONTROLLER] Connection: connect to config topic: $configTopic")
            // Example: account 42 subscribes to "APP_CONFIG/42". Nothing is subscribed when there
            // is no account id.
            mqttClient.l(configTopic to j5.d_2.TWO)
            mqttClient.d(configTopic, object : k6.a_2 {
                override fun a(mqttMessage: l6.b_2) {
                    try {
                        // A payload that is not `Message.Bytes` fails this cast. Like invalid
                        // JSON, it lands in the catch below and is only logged.
                        val bytesPayload: ByteArray = (mqttMessage.a() as com.obvaria.courier.Message.Bytes).a()
                        val stringPayload = String(bytesPayload, Charsets.UTF_8)
                        val configObject = JSONObject(stringPayload)
                        SdkCore.getInstance().logger.debug("[MQTT_CONTROLLER] dynamic config received $configObject")
                        SdkCore.getInstance().configHandler.onConfigReceived(configObject, false)
                    } catch (e: Exception) {
                        SdkCore.getInstance().logger.debug("[MQTT_CONTROLLER] dynamic config failed to parse ... ")
                    }
                }
            })
        }
    }

    /**
     * Both collectors fire at once with the current values. Calling this again adds a second pair
     * of collectors.
     */
    fun observeStates() {
        collectIn(topicState) {
            updateConnectionStateOnChange(true)
        }
        collectIn(connectionState) {
            updateConnectionStateOnChange(false)
        }
    }


    fun setInactive() {
        isActive.value = false
    }

    fun setActive() {
        isActive.value = true
    }

    /**
     * Setting the same value again does not re-emit. A new value reaches `topicState` after the
     * 100 ms debounce.
     */
    fun updateDeviceId(deviceId: String?) {
        SdkCore.getInstance()?.logger?.info("[MQTT_CONTROLLER] Connection: updatedDeviceId: $deviceId")
        deviceIdState.value = deviceId
    }

    fun updateUserId(userId: String?) {
        SdkCore.getInstance()?.logger?.info("[MQTT_CONTROLLER] Connection: updatedUserId: $userId")
        userIdState.value = userId
    }

    private fun updateConnectionStateOnChange(connected: Boolean) {
        SdkCore.getInstance()?.logger?.info("[MQTT_CONTROLLER] Connection: topicAndConnectionStateChanged....")
        // Acts only once the client is CONNECTED and a topic could be built. Otherwise a change is
        // just logged.
        if (connectionState.value == l6.a_2.CONNECTED && topicState.value != null) {
            try {
                subscriptions.d()
                // courierService is assigned in setupClient; any exception here is printed below
                courierService
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
