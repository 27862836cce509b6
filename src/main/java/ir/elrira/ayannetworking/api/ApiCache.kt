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
    private val kept = KeptAnswer<T>()

    fun setInput(input: Any?) {
        this.input = input
        kept.clear()
    }

    fun getApiResult(callback: (T) -> Unit) = kept.get(callback) { done ->
        ayanApi.callSite(typeToken, AyanCallStatus<T> {
            success { done(it.response?.parameters) }
            failure {
                done(null)
                ayanCommonCallingStatus?.dispatchFail(it)
            }
        }, endPoint, input)
    }

    fun clear() = kept.clear()
}

/**
 * The kept answer of one call and the callers that ask while it is in flight: the first get runs
 * send, later ones get the kept answer. send hands on the answer's Parameters, or null when there
 * are none (a failure): then the waiting callers are dropped unanswered.
 */
class KeptAnswer<T> {
    private var result: T? = null
    private var waiting = mutableListOf<(T) -> Unit>()

    fun get(callback: (T) -> Unit, send: (done: (T?) -> Unit) -> Unit) {
        result?.let { return callback(it) }
        waiting.add(callback)
        if (waiting.size > 1) return
        val batch = waiting
        send { parameters ->
            val callbacks = batch.toList()
            batch.clear()
            if (parameters != null) {
                if (batch === waiting) result = parameters
                callbacks.forEach { it(parameters) }
            }
        }
    }

    fun clear() {
        result = null
        waiting = mutableListOf()
    }
}
