package cache

import com.google.gson.reflect.TypeToken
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
    private var result: T? = null
    private val waiting = mutableListOf<(T) -> Unit>()

    fun setInput(input: Any?) {
        this.input = input
        result = null
    }

    fun getApiResult(callback: (T) -> Unit) {
        result?.let { return callback(it) }
        waiting.add(callback)
        if (waiting.size > 1) return
        apiClient.call(typeToken, ApiCall<T> {
            onSuccess = { answer ->
                val callbacks = waiting.toList()
                waiting.clear()
                answer.response?.parameters?.let { parameters ->
                    result = parameters
                    callbacks.forEach { it(parameters) }
                }
            }
            onFailure = { failure ->
                waiting.clear()
                callbacks?.notifyStart(failure)
            }
        }, endPoint, input, null, true, null, apiClient.baseUrl)
    }

    fun clear() {
        result = null
    }

    /** The same as clear, under the name the result screens use. */
    fun invalidate() = clear()
}
