package ir.elrira.ayannetworking.networking

import okhttp3.OkHttpClient

/** The HTTP clients the AyanApi instances send through, so that their calls can be cancelled together. */
object RetrofitClient {
    private val clients = mutableSetOf<OkHttpClient>()

    @Synchronized
    fun register(okHttpClient: OkHttpClient) {
        clients.add(okHttpClient)
    }

    /** Cancels queued and running calls; each cancelled call fails as CANCELED. */
    @Synchronized
    fun cancelCalls() {
        clients.forEach { it.dispatcher.cancelAll() }
    }
}
