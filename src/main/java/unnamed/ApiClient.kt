package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.ApiInterface
import ir.elrira.ayannetworking.ayanModel.AyanRequest
import ir.elrira.ayannetworking.ayanModel.GenericOutput
import ir.elrira.ayannetworking.ayanModel.Identity
import ir.elrira.ayannetworking.ayanModel.Status
import ir.elrira.ayannetworking.helper.isValidToken
import ir.elrira.ayannetworking.networking.BackendAddress
import ir.elrira.ayannetworking.networking.NetworkingClient
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The newer API client. Every call is a POST of {"Identity":{"Token":…},"Parameters":…} to
 * baseUrl + endPoint. The answer's Status code G00000 is success, G00002 a login-required failure
 * and any other code a failure with the server's description; Parameters is read with the call's
 * type. Handlers run on the main thread. The address given to the constructor is kept only when it
 * lies under BackendAddress (one the server configuration handed out); the app's own hidden
 * addresses are not used, so such a client starts at BackendAddress. The server configuration may
 * move it afterwards.
 */
class ApiClient(
    val context: Context,
    val tokenProvider: (() -> String?)?,
    baseUrl: String?,
    var commonCallStatus: LifecycleCallbacks? = null,
    timeout: Long = 30L,
    val logLevel: LogLevel = LogLevel.DO_NOT_LOG,
    val tokenRefresher: ((String?, () -> Unit) -> Unit)? = null
) {
    var baseUrl: String = baseUrl?.takeIf { it.startsWith(BackendAddress.baseUrl) } ?: BackendAddress.baseUrl
    val stringProvider: (() -> String?)? get() = tokenProvider
    val stringSupplier: (() -> String?)? get() = tokenProvider
    val apiKey: String get() = baseUrl
    val defaultBaseUrl: String get() = baseUrl
    val getUserToken: (() -> String?)? get() = tokenProvider
    val userTokenProvider: (() -> String?)? get() = tokenProvider
    val refreshToken: ((String?, () -> Unit) -> Unit)? get() = tokenRefresher
    /** The common status: a call's handlers hand it the failures they don't handle themselves. */
    val failureHandler: LifecycleCallbacks? get() = commonCallStatus
    /** Headers sent with every call from now on. */
    private var headers: Map<String, String> = emptyMap()
    val okHttpClient: OkHttpClient = NetworkingClient.getOkHttpInstance("Android", timeout, false)
    val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).serializeNulls().create()
    private val apiInterface = NetworkingClient.getInstance(okHttpClient, BackendAddress.baseUrl, gson).create(ApiInterface::class.java)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun tokenValidator(token: String?): Boolean = token.isValidToken()
    fun checkTokenValidity(token: String?): Boolean = tokenValidator(token)
    fun isUserTokenValid(token: String?): Boolean = tokenValidator(token)

    fun setHeaders(headers: Map<String, String>) {
        this.headers = headers
    }

    /** Refreshes an expired token first when a refresher is given, then sends the call. */
    inline fun <reified T> ayanCall(
        apiCall: ApiCall<T>,
        endPoint: String,
        input: Any? = null,
        identity: Any? = null,
        hasIdentity: Boolean = true,
        commonCallStatus: LifecycleCallbacks? = null,
        baseUrl: String = this.baseUrl
    ) {
        val token = tokenProvider?.invoke()
        if (!tokenValidator(token) && tokenRefresher != null && !token.isNullOrEmpty()) {
            tokenRefresher.invoke(token) {
                call(object : TypeToken<T>() {}, apiCall, endPoint, input, identity, hasIdentity, commonCallStatus, baseUrl)
            }
            return
        }
        call(object : TypeToken<T>() {}, apiCall, endPoint, input, identity, hasIdentity, commonCallStatus, baseUrl)
    }

    /** Sends a call whose options say how it reports back (see CallbackOptions). */
    inline fun <reified T> call(options: CallbackOptions<T>, endPoint: String, input: Any? = null) {
        ayanCall(toApiCall(options), endPoint, input)
    }

    /** Sends a call to endPoint whose options the block sets. */
    inline fun <reified T> call(endPoint: String, input: Any? = null, block: CallbackOptions<T>.() -> Unit) {
        call(CallbackOptions<T>().apply(block), endPoint, input)
    }

    /** Sends a call whose only handler is the success one; failures and the waiter are the common status's. */
    inline fun <reified T> simpleCall(endPoint: String, input: Any? = null, noinline callback: (T?) -> Unit) {
        ayanCall(ApiCall<T> { onSuccess = { callback(it.response?.parameters) } }, endPoint, input)
    }

    fun <T> toApiCall(options: CallbackOptions<T>): ApiCall<T> = ApiCall {
        onSuccess = { options.onStart.invoke(it.response?.parameters) }
        onFailure = { received ->
            val failure = if (options.allowRetry) received else
                ApiFailure(received.failureRepository, received.failureType, received.failureCode, received.failureMessage) {}
            if (options.enabled) callbacks?.notifyStart(failure)
            options.onEnd.invoke(failure)
        }
        onChangeStatus = { state ->
            if (options.animated && (options.autoDismiss || state != CallingState.FINISHED)) callbacks?.notifyEnd(state)
            options.onCancel.invoke(state)
        }
    }

    /**
     * Sends one call. typeToken names the type of Parameters, or of the whole answer when it is a
     * GenericOutput. identity replaces the token identity; hasIdentity false sends none.
     */
    fun <T> call(
        typeToken: TypeToken<*>,
        apiCall: ApiCall<T>,
        endPoint: String,
        input: Any?,
        identity: Any?,
        hasIdentity: Boolean,
        commonCallStatus: LifecycleCallbacks?,
        baseUrl: String
    ) {
        apiCall.callbacks = commonCallStatus ?: this.commonCallStatus
        val request = AyanRequest(if (hasIdentity) identity ?: Identity(tokenProvider?.invoke()) else null, input)
        val reCall = { call(typeToken, apiCall, endPoint, input, identity, hasIdentity, commonCallStatus, baseUrl) }
        onMain { apiCall.setStatus(CallingState.LOADING) }
        apiInterface.callApi(baseUrl + endPoint, request, headers).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (!response.isSuccessful) return fail(FailureRepository.REMOTE, FailureType.NOT_200, "INTERNAL", "")
                    val body = response.body()?.string()
                        ?: return fail(FailureRepository.REMOTE, FailureType.UNKNOWN, "NOCODEFROMSERVER", "")
                    val output = try { parse<T>(body, typeToken).takeIf { it.status != null } } catch (e: Exception) { null }
                        ?: return fail(FailureRepository.REMOTE, FailureType.UNKNOWN, "NOCODEFROMSERVER", "")
                    val status = output.status!!
                    when (val code = status.code) {
                        "G00000" -> onMain {
                            apiCall.setStatus(CallingState.FINISHED)
                            apiCall.succeed(ApiResponse(request, output))
                        }
                        "G00002" -> fail(FailureRepository.REMOTE, FailureType.LOGIN_REQUIRED, code, status.description ?: "")
                        else -> fail(FailureRepository.REMOTE, FailureType.UNKNOWN, code ?: "", status.description ?: "")
                    }
                } catch (e: Exception) {
                    // An exception thrown by a handler is only printed.
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                val type = when {
                    t is UnknownHostException -> FailureType.NO_INTERNET_CONNECTION
                    t is TimeoutException || t is SocketTimeoutException -> FailureType.TIMEOUT
                    t is InterruptedIOException && t.message == "timeout" -> FailureType.TIMEOUT
                    t is IOException && t.message == "Canceled" -> FailureType.CANCELED
                    else -> FailureType.NO_INTERNET_CONNECTION
                }
                fail(FailureRepository.LOCAL, type, "INTERNAL", "")
            }

            private fun fail(repository: FailureRepository, type: FailureType, code: String, message: String) = onMain {
                apiCall.setStatus(CallingState.FAIL)
                apiCall.fail(ApiFailure(repository, type, code, message, reCall))
            }
        })
    }

    /** The call above under the name AppUtils's call wrappers use. */
    fun <T> callApi(
        typeToken: TypeToken<*>,
        apiCall: ApiCall<T>,
        endPoint: String,
        input: Any?,
        identity: Any?,
        hasIdentity: Boolean,
        commonCallStatus: LifecycleCallbacks?,
        baseUrl: String
    ) = call(typeToken, apiCall, endPoint, input, identity, hasIdentity, commonCallStatus, baseUrl)

    /** Parameters absent, JSON null or unreadable as the type gives null; a primitive is kept as its text. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(body: String, typeToken: TypeToken<*>): GenericOutput<T> {
        if (typeToken.rawType == GenericOutput::class.java) return gson.fromJson(body, typeToken.type) as GenericOutput<T>
        val json = JsonParser.parseString(body).asJsonObject
        val status = gson.fromJson(json.get("Status"), Status::class.java)
        val element = json.get("Parameters")
        val parameters: T? = try {
            when {
                element == null || element.isJsonNull || typeToken.rawType == Void::class.java -> null
                element.isJsonPrimitive -> element.asString as T
                else -> gson.fromJson<T>(element, typeToken.type)
            }
        } catch (e: Exception) {
            null
        }
        return GenericOutput(parameters, status)
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}

typealias ApiServer = ApiClient
