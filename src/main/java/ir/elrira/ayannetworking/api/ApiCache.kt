package ir.elrira.ayannetworking.api

import com.google.gson.reflect.TypeToken

/**
 * A call whose answer is kept: the first getApiResult sends it, later ones get the kept Parameters.
 * Callers that ask while it is in flight are answered together when it succeeds.
 */
class ApiCache<T>(
    private val ayanApi: AyanApi,
    private val endPoint: String,
    private val typeToken: TypeToken<T>,
    private var input: Any? = null
) {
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
        ayanApi.callSite(typeToken, AyanCallStatus<T> {
            success { wrapped ->
                val parameters = wrapped.response?.parameters
                val callbacks = waiting.toList()
                waiting.clear()
                if (parameters != null) {
                    result = parameters
                    callbacks.forEach { it(parameters) }
                }
            }
            failure {
                waiting.clear()
                ayanCommonCallingStatus?.dispatchFail(it)
            }
        }, endPoint, input)
    }

    fun clear() {
        result = null
    }
}
