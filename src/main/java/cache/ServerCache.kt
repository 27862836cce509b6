package cache

import com.google.gson.reflect.TypeToken
import ir.elrira.ayannetworking.api.KeptAnswer
import unnamed.ApiClient
import unnamed.ApiCall

/**
 * A call whose answer is kept for the run: the first getApiResult sends it with the input set here,
 * later ones get the kept Parameters. Callers that ask while it is in flight are answered together
 * when it succeeds; a failure goes to the client's common status. clear forgets the answer.
 */
class ServerCache<T>(
    private val apiClient: ApiClient,
    private val endPoint: String,
    private val typeToken: TypeToken<T>
) {
    private var input: Any? = null
    private val kept = KeptAnswer<T>()

    fun setInput(input: Any?) {
        this.input = input
        kept.clear()
    }

    fun getApiResult(callback: (T) -> Unit) = kept.get(callback) { done ->
        apiClient.call(typeToken, ApiCall<T> {
            onSuccess = { answer -> done(answer.response?.parameters) }
            onFailure = { failure ->
                done(null)
                callbacks?.notifyStart(failure)
            }
        }, endPoint, input, null, true, null, apiClient.baseUrl)
    }

    fun clear() = kept.clear()

    /** The same as clear, under the name the result screens use. */
    fun invalidate() = clear()
}
