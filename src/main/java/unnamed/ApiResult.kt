package unnamed

import ir.elrira.ayannetworking.ayanModel.GenericOutput

/** What a successful call hands over: the request that was sent and the server's answer. */
open class ApiResult(val request: Any?, open val response: GenericOutput<*>?) {
    val navParams: GenericOutput<*>? get() = response
}

/** The same, with the answer's Parameters typed. */
class ApiResponse<T>(request: Any?, override val response: GenericOutput<T>?) : ApiResult(request, response)
