package ir.elrira.ayannetworking.networking

import cf.f_2
import cf.w_2
import cf.x_2
import d8.d_2
import ir.elrira.ayannetworking.helper.dePent
import java.net.Proxy
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkingClient {

    /**
     * Builds a new Retrofit on every call, and calls are serialized on this object.
     */
    @Synchronized
    fun getInstance(okHttpClient: w_2, defaultBaseUrl: String, gson: d_2?): Retrofit =
        Retrofit.Builder()
            .addConverterFactory(gson?.let { GsonConverterFactory.create(it) } ?: GsonConverterFactory.create())
            .baseUrl(defaultBaseUrl).client(okHttpClient).build()

    /**
     * logItems are turned into text with feed via dePent before use.
     */
    fun getOkHttpInstance(
        userAgent: String,
        timeout: Long,
        setNoProxy: Boolean,
        hostName: String? = null,
        logItems: List<Int>? = null,
        feed: Array<Int>? = null
    ): w_2 =
        w_2.b_2().run {
            // All four get the same timeout value, in seconds.
            c(timeout, TimeUnit.SECONDS)
            e(timeout, TimeUnit.SECONDS)
            h(timeout, TimeUnit.SECONDS)
            j(timeout, TimeUnit.SECONDS)
            // When setNoProxy is false, no proxy setting is made here.
            if (setNoProxy) g(Proxy.NO_PROXY)
            f(listOf(x_2.HTTP_2, x_2.HTTP_1_1))
            a { chain -> chain.a(chain.request().g().b("User-Agent", userAgent).a()) }
            // Certificate pinning is set only when host, pin data and feed are all given.
            hostName?.let { host ->
                logItems?.let { logs ->
                    feed?.let { feeds ->
                        d(
                            f_2.a_2().a(host, logs.dePent(feeds)).b()
                        )
                    }
                }
            }
            b()
        }
}
