package unnamed

import android.os.Handler
import android.os.Looper
import ir.elrira.ayannetworking.networking.NetworkingClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The Shaparak key call, which posts its lower-camel-case input (RawPostApi) outside the Ayan envelope. */
object ApiConfig {
    /**
     * Posts keyId and transactionId to the client's GetKeyData; callback gets a null failure and
     * the answer, or the failure and null, on the main thread.
     */
    fun getKeyData(client: ApiClient, callback: (ApiFailure?, KeyDataOutput?) -> Unit, keyId: String, transactionId: String) {
        val main = Handler(Looper.getMainLooper())
        val reCall = { getKeyData(client, callback, keyId, transactionId) }
        NetworkingClient.getInstance(client.okHttpClient, client.baseUrl, null).create(RawPostApi::class.java)
            .postUrl(client.baseUrl + "GetKeyData", TransactionKeyInput(keyId, transactionId))
            .enqueue(object : Callback<KeyDataOutput> {
                override fun onResponse(call: Call<KeyDataOutput>, response: Response<KeyDataOutput>) {
                    val body = response.body()
                    main.post {
                        if (body != null) callback(null, body)
                        else callback(ApiFailure(FailureRepository.REMOTE, FailureType.NOT_200, response.code().toString(), response.message(), reCall), null)
                    }
                }

                override fun onFailure(call: Call<KeyDataOutput>, t: Throwable) {
                    main.post { callback(ApiFailure(FailureRepository.LOCAL, FailureType.NO_INTERNET_CONNECTION, "INTERNAL", "", reCall), null) }
                }
            })
    }
}
