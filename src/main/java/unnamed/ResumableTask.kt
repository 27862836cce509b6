package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Stream operator; [kind] selects the behaviour applied around [first] and [second].
 */
class ResumableTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ValueStream {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: ValueCollector) {
        // Only kinds 0 to 4 are matched; every other value takes the last branch. Casts are
        // unchecked, so operands of the wrong type fail only when collected.
        when (kind) {
            0 -> {
                // Runs the action once the source has finished, with the failure if there was one
                val action = second as suspend (ValueCollector, Throwable?) -> Unit
                try {
                    (first as CollectableSource).collectTo(collector)
                } catch (e: Throwable) {
                    runCompletionAction(FailedCollector(e), action, e)
                    // The source's error is rethrown after the completion action has run.
                    throw e
                }
                val checked = ContextCheckedCollector(collector, coroutineContext)
                try {
                    // Passing null tells the action that the source finished without failure.
                    action(checked, null)
                } finally {
                    // This runs in finally, so the collector is released even if the action
                    // throws.
                    checked.releaseIntercepted()
                }
            }
            1 -> {
                // Runs the action before collecting the source
                val checked = ContextCheckedCollector(collector, coroutineContext)
                try {
                    (first as suspend (ValueCollector) -> Unit)(checked)
                } finally {
                    checked.releaseIntercepted()
                }
                (second as ValueStream).collect(collector)
            }
            2 -> {
                // Hands a failure of the source to the handler
                val error = catchErrors(first as ValueStream, collector) ?: return
                (second as suspend (ValueCollector, Throwable) -> Unit)(collector, error)
            }
            // A new ValueRef is made for each collect call, so no state is shared between
            // collections.
            3 -> (first as ResumableTask).collect(RefCollector(ValueRef(), collector, second as CollectStep))
            4 -> {
                val upstream = first as ResumableTask
                val guarded = ConditionalCollector(second as CollectCondition, collector)
                try {
                    upstream.collect(guarded)
                } catch (e: AbortCollectException) {
                    // Only an abort raised by this collector ends collection quietly
                    if (e.owner !== guarded) throw e
                    checkActive(coroutineContext)
                }
            }
            else -> (first as ResumableTask).collect(WrappedCollector(collector, second as CollectHandler))
        }
    }
}
