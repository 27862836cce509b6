package unnamed

class ErrorRecoveryLambda<T>(private val handlers: List<ErrorCallback<T>>) {
    // Runs the handlers with the unwrapped cause and then yields that cause.
    suspend operator fun invoke(collector: ErrorCollector<T>, cause: Throwable): Throwable {
        // Unwrap once, so the handlers and the caller receive the same object.
        val obj = RecyclerViewExtensions.unwrap(cause)
        ErrorHandlers.dispatch(handlers, obj, collector)
        return obj
    }
}
