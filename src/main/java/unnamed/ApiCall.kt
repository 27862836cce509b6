package unnamed

/**
 * One call's handlers in the newer client. A failure or state change with no handler here goes to
 * callbacks, the common status the call was sent with.
 */
class ApiCall<T>(block: ApiCall<T>.() -> Unit = {}) {
    var onSuccess: ((ApiResponse<T>) -> Unit)? = null
    var onFailure: ((ApiFailure) -> Unit)? = null
    var onChangeStatus: ((CallingState) -> Unit)? = null
    var callbacks: LifecycleCallbacks? = null
    var successCallback by this::onSuccess
    var onError by this::onFailure
    var failureCallback by this::onFailure
    var changeStatusCallback by this::onChangeStatus

    init {
        block()
    }

    fun success(callback: (ApiResponse<T>) -> Unit) {
        onSuccess = callback
    }

    fun failure(callback: (ApiFailure) -> Unit) {
        onFailure = callback
    }

    fun succeed(result: ApiResponse<T>) {
        onSuccess?.invoke(result)
    }

    fun fail(failure: ApiFailure) {
        onFailure?.invoke(failure) ?: callbacks?.notifyStart(failure)
    }

    fun setStatus(state: CallingState) {
        onChangeStatus?.invoke(state) ?: callbacks?.notifyEnd(state)
    }
}

typealias ApiCallStatus<T> = ApiCall<T>
typealias CallStatus<T> = ApiCall<T>
