/*
 * Sends the older screens' calls and turns each answer into typed events. ayanCall may refresh the
 * token first, then hands off to callSite. callSite posts the request and reads the answer's
 * Status code to pick success or a classed Failure. Each failure carries a reCall that repeats the
 * send. The call's own handlers receive every event, or the common status does when a handler is
 * missing.
 */
package ir.elrira.ayannetworking.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.ayanModel.AyanRequest
import ir.elrira.ayannetworking.ayanModel.Failure
import ir.elrira.ayannetworking.ayanModel.FailureRepository
import ir.elrira.ayannetworking.ayanModel.FailureType
import ir.elrira.ayannetworking.ayanModel.GenericOutput
import ir.elrira.ayannetworking.ayanModel.Identity
import ir.elrira.ayannetworking.ayanModel.Status
import ir.elrira.ayannetworking.helper.isValidToken
import ir.elrira.ayannetworking.networking.NetworkingClient
import ir.elrira.ayannetworking.networking.RetrofitClient
import java.io.IOException
import java.io.InterruptedIOException
import java.net.UnknownHostException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The client of the older screens. Every call is a POST of {"Identity":{"Token":…},"Parameters":…}
 * to baseUrl + endPoint; the answer's Status decides between success and failure, and Parameters
 * is read with the call's type. Handlers run on the main thread.
 */
class AyanApi(
    val context: Context,
    val getUserToken: (() -> String?)? = null,
    val defaultBaseUrl: String,
    val refreshToken: ((String?, () -> Unit) -> Unit)? = null,
    timeout: Long = 30,
    userAgent: String = "Android"
) {
    private var commonStatus: AyanCommonCallStatus? = null
    val commonCallStatus: AyanCommonCallStatus? get() = commonStatus

    /**
     * UPPER_CAMEL_CASE maps a field such as parameters to "Parameters" both ways. With
     * serializeNulls, a null token is still sent as "Token": null rather than dropped.
     */
    val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).serializeNulls().create()
    private val okHttpClient = NetworkingClient.getOkHttpInstance(userAgent, timeout, false).also { RetrofitClient.register(it) }
    private val apiInterface: ApiInterface =
        NetworkingClient.getInstance(okHttpClient, defaultBaseUrl, gson).create(ApiInterface::class.java)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setCommonCallStatus(ayanCommonCallStatus: AyanCommonCallStatus) {
        commonStatus = ayanCommonCallStatus
    }

    fun checkTokenValidation(token: String?): Boolean = token.isValidToken()

    /** Refreshes an expired token first when a refresher is given, then sends the call. */
    inline fun <reified T> ayanCall(
        ayanCallStatus: AyanCallStatus<T>,
        endPoint: String,
        input: Any? = null,
        identity: Any? = null,
        hasIdentity: Boolean = true,
        commonCallStatus: AyanCommonCallStatus? = null,
        baseUrl: String = defaultBaseUrl
    ) {
        // A refresh happens only when the token fails the check, a refresher exists and the token
        // isn't null or empty. A null or empty token is sent as it stands. The token is read anew
        // each time.
        if (!checkTokenValidation(getUserToken?.invoke()) && refreshToken != null) {
            if (!getUserToken?.invoke().isNullOrEmpty()) {
                refreshToken.invoke(getUserToken?.invoke()) {
                    // callSite builds Identity from getUserToken again, so the retried call
                    // carries whatever token the refresher left behind.
                    callSite(object : TypeToken<T>() {}, ayanCallStatus, endPoint, input, identity, hasIdentity, commonCallStatus, baseUrl)
                }
                // Without this return the call would also be sent at once with the stale token.
                return
            }
        }
        callSite(object : TypeToken<T>() {}, ayanCallStatus, endPoint, input, identity, hasIdentity, commonCallStatus, baseUrl)
    }

    /** ayanCall with its handlers given as a block: call<T>(endPoint, input) { success { … } }. */
    inline fun <reified T> call(endPoint: String, input: Any? = null, noinline block: AyanCallStatus<T>.() -> Unit) =
        ayanCall(AyanCallStatus(block), endPoint, input)

    /**
     * Sends one call. typeToken names the type of Parameters, or the whole answer when it is a
     * GenericOutput. identity replaces the token identity; hasIdentity false sends none.
     */
    fun <T> callSite(
        typeToken: TypeToken<*>,
        ayanCallStatus: AyanCallStatus<T>,
        endPoint: String,
        input: Any? = null,
        identity: Any? = null,
        hasIdentity: Boolean = true,
        commonCallStatus: AyanCommonCallStatus? = null,
        baseUrl: String? = defaultBaseUrl
    ) {
        // This is set before any event fires, so a handler the call lacks falls through to the
        // call's own common status, or else the client's.
        ayanCallStatus.ayanCommonCallingStatus = commonCallStatus ?: commonStatus
        val request = AyanRequest(if (hasIdentity) identity ?: Identity(getUserToken?.invoke()) else null, input)
        // reCall repeats callSite with the same arguments. The retry rebuilds the request with the
        // current token but skips ayanCall's refresh step.
        val reCall = { callSite(typeToken, ayanCallStatus, endPoint, input, identity, hasIdentity, commonCallStatus, baseUrl) }
        onMain { ayanCallStatus.dispatchChangeStatus(CallingState.LOADING) }
        apiInterface.callApi((baseUrl ?: defaultBaseUrl) + endPoint, request, emptyMap()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()?.string()
                // Any non-2xx answer becomes NOT_200 with code "INTERNAL" and the HTTP reason
                // phrase.
                if (!response.isSuccessful) return fail(FailureRepository.REMOTE, FailureType.NOT_200, "INTERNAL", response.message())
                if (body == null) return fail(FailureRepository.REMOTE, FailureType.UNKNOWN, "NOCODEFROMSERVER", "")
                // An unparseable body leaves output null, so it falls to the else branch as
                // "NOCODEFROMSERVER" with an empty description.
                val output: GenericOutput<T>? = try {
                    parse(body, typeToken)
                } catch (e: Exception) {
                    null
                }
                val code = output?.status?.code
                // Only "G00000" counts as success and "G00002" as a login requirement. Any other
                // code becomes UNKNOWN, carrying the server's code and description.
                when (code) {
                    "G00000" -> onMain {
                        ayanCallStatus.dispatchChangeStatus(CallingState.SUCCESSFUL)
                        ayanCallStatus.dispatchSuccess(WrappedPackage(request, output))
                    }
                    "G00002" -> fail(FailureRepository.REMOTE, FailureType.LOGIN_REQUIRED, code, output?.status?.description ?: "")
                    else -> fail(FailureRepository.REMOTE, FailureType.UNKNOWN, code ?: "NOCODEFROMSERVER", output?.status?.description ?: "")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // The order matters: SocketTimeoutException is an InterruptedIOException, so it
                // lands on TIMEOUT. An IOException whose message is "Canceled" becomes CANCELED,
                // and any other throwable is counted as no connection.
                val type = when {
                    t is UnknownHostException -> FailureType.NO_INTERNET_CONNECTION
                    t is InterruptedIOException && (t.message == "timeout" || t is java.net.SocketTimeoutException) -> FailureType.TIMEOUT
                    t is IOException && t.message == "Canceled" -> FailureType.CANCELED
                    else -> FailureType.NO_INTERNET_CONNECTION
                }
                fail(FailureRepository.LOCAL, type, "INTERNAL", t.message ?: "")
            }

            // FAILED is dispatched before the Failure, so status handlers see the state change
            // first.
            private fun fail(repository: FailureRepository, type: FailureType, code: String, message: String) = onMain {
                ayanCallStatus.dispatchChangeStatus(CallingState.FAILED)
                ayanCallStatus.dispatchFail(Failure(repository, type, code, message, reCall))
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(body: String, typeToken: TypeToken<*>): GenericOutput<T> {
        // For a GenericOutput type the whole body is read as that type. Otherwise Status and
        // Parameters are read separately.
        if (typeToken.rawType == GenericOutput::class.java) return gson.fromJson(body, typeToken.type) as GenericOutput<T>
        val json = JsonParser.parseString(body).asJsonObject
        val status = gson.fromJson(json.get("Status"), Status::class.java)
        // A missing or JSON-null Parameters, or a Void type, gives null parameters. For example,
        // {"Status":{…},"Parameters":null} yields GenericOutput(null, status).
        val parameters: T? = json.get("Parameters")?.takeUnless { it.isJsonNull || typeToken.rawType == Void::class.java }
            ?.let { gson.fromJson<T>(it, typeToken.type) }
        return GenericOutput(parameters, status)
    }

    private fun onMain(block: () -> Unit) {
        // On the main thread the block runs at once; from any other thread it is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
