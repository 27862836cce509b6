/*
 * Creates Retrofit API clients for a given base URL, sharing one HTTP client and using Moshi for
 * body conversion.
 */
package ir.dorravo.network

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.utils.moshi.MoshiAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object ServiceGenerator {

    fun <T> createService(baseUrl: String, api: Class<T>, moshi: MetrixMoshi): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi.moshi))
            .callbackExecutor(cpuExecutor())
            .client(HttpClientHolder.httpClient())
            .build()
            .create(api)

}
