package unnamed

internal object ErrorHandlingLambda {

    /**
     * Builds an interceptor that hands the current step to [handler]; [kind] selects which values are passed.
     * Kinds 1 and 3 let the pipeline proceed and give a failure to [handler], rethrowing whatever it returns.
     */
    fun create(
        handler: suspend (Any?, Any?) -> Any?,
        kind: Int
    ): suspend InterceptorContext.(Any?) -> Unit = when (kind) {
        0 -> { _ -> handler(SubjectInterceptScope(this), subject) }
        1 -> { _ ->
            try {
                proceed()
            } catch (cause: Throwable) {
                // The context must be a CallContext, or this cast throws from inside the catch. If
                // the handler returns null, the failure is dropped and the pipeline goes on.
                val error = handler((context as CallContext).errorSource(), cause) as Throwable?
                if (error != null) {
                    throw error
                }
            }
        }
        2 -> { _ -> handler(ContextInterceptScope(this), context) }
        3 -> { _ ->
            try {
                proceed()
            } catch (cause: Throwable) {
                // Same rule as kind 1, but the error source wraps a BuilderContext.
                val error = handler(BuilderErrorSource(context as BuilderContext), cause) as Throwable?
                if (error != null) {
                    throw error
                }
            }
        }
        4 -> { _ -> handler(SubjectHandlerScope(this), subject) }
        5 -> { _ -> handler(SubjectCallbackScope(this), subject) }
        6 -> { _ -> handler(ContextHandlerScope(this), context) }
        else -> { _ -> handler(context, this::proceed) }
    }
}
