/*
 * Runs one of three suspending bodies chosen by kind. It casts the receiver, the argument and the
 * stored first and second values to the types that body needs.
 */
package unnamed

internal class SuspendingTransform(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(receiver: Any?, argument: Any?): Any? = when (kind) {
        0 -> {
            val dataProvider = receiver as ProviderChain
            val request = argument as ErrorSource
            val result = dataProvider.provider.provide(request)
            // Passes the provider's response through the handlers held in first, then returns the
            // result.
            ErrorHandlers.handle(first as List<ErrorHandler>, result.response())
            result
        }
        1 -> {
            val coroutineScope = receiver as ErrorSource
            val block = argument as suspend () -> Unit
            // The child job and the registry owner's job each register a completion callback that
            // involves the other.
            val undispatchedScope = ChildJob(coroutineScope.job)
            val registry = first as HandlerRegistry
            val parentJob = registry.owner.context[JobHandle] as JobHandle
            val parentRegistration = parentJob.onCompletion(CallbackAdapter2(14, undispatchedScope))
            undispatchedScope.onCompletion(CallbackAdapter2(15, parentRegistration))

            try {
                // The block runs with the child job installed on the scope. A failure finishes
                // that job with the error before rethrowing, and complete runs in every case.
                coroutineScope.job = undispatchedScope
                block()
            } catch (error: Throwable) {
                undispatchedScope.finishWith(FailedCompletion(false, error))
                throw error
            } finally {
                undispatchedScope.complete()
            }
            Unit
        }
        else -> {
            val producerScope = receiver as RequestProvider
            val request = argument as ErrorSource
            // Any other kind wraps the receiver in a ProviderChain aimed at the config's target,
            // then runs the block held in second with it.
            val channel = ProviderChain(producerScope, (first as ChainConfig).target)
            val block = second as suspend (ProviderChain, ErrorSource) -> Any?
            block(channel, request)
        }
    }
}
