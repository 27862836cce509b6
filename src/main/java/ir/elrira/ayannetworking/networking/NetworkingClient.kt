/*
 * Assembles the HTTP stack: getOkHttpInstance builds an OkHttpClient with uniform timeouts, an
 * optional direct connection, HTTP/2 with HTTP/1.1 fallback, a fixed User-Agent and optional
 * certificate pinning, and getInstance wraps such a client in a Gson-backed Retrofit. Neither
 * method caches, so each call returns a new object.
 */
package ir.elrira.ayannetworking.networking

import com.google.gson.Gson
import ir.elrira.ayannetworking.helper.dePent
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkingClient {

    /**
     * A null gson falls back to a default Gson converter.
     */
    @Synchronized
    fun getInstance(okHttpClient: OkHttpClient, defaultBaseUrl: String, gson: Gson?): Retrofit =
        Retrofit.Builder()
            .addConverterFactory(gson?.let { GsonConverterFactory.create(it) } ?: GsonConverterFactory.create())
            .baseUrl(defaultBaseUrl).client(okHttpClient).build()

    fun getOkHttpInstance(
        userAgent: String,
        timeout: Long,
        setNoProxy: Boolean,
        hostName: String? = null,
        logItems: List<Int>? = null,
        feed: Array<Int>? = null
    ): OkHttpClient =
        OkHttpClient.Builder().run {
            // Timeout is in seconds; OkHttp treats zero as no limit.
            connectTimeout(timeout, TimeUnit.SECONDS)
            readTimeout(timeout, TimeUnit.SECONDS)
            writeTimeout(timeout, TimeUnit.SECONDS)
            callTimeout(timeout, TimeUnit.SECONDS)
            // When false, OkHttp's default proxy selection stays in effect.
            if (setNoProxy) proxy(Proxy.NO_PROXY)
            protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            // header() replaces any User-Agent the request already has.
            addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build()) }
            // Certificate pinning is set only when host, pin data and feed are all given.
            hostName?.let { host ->
                logItems?.let { logs ->
                    feed?.let { feeds ->
                        certificatePinner(
                            CertificatePinner.Builder().add(host, logs.dePent(feeds)).build()
                        )
                    }
                }
            }
            build()
        }
}
