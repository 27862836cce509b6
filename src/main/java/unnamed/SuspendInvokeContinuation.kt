/*
 * Suspend lambda of arity 5, bound to a registry, an item list and a key set. create builds a
 * fresh instance that holds the source and body, then runs it. On its first run it clears those
 * fields, sets label to 1 and calls ImageDownloader.transform with all five values and itself as
 * the continuation. It returns COROUTINE_SUSPENDED if that call suspends, and a resume at label 1
 * returns the resumed value.
 */
package unnamed

import java.util.ArrayList

class SuspendInvokeContinuation(
    private val registry: HandlerRegistry,
    completion: nk5?,
    private val items: ArrayList<Any?>,
    private val keys: Set<Any?>
) : nk5(5, completion),
    TransformHook {
    private var label = 0

    private var input: ErrorSource? = null

    private var value: Any? = null

    override fun create(
        scope: Any?,
        source: Any?,
        body: Any?,
        collector: ResultCollector,
        nextCompletion: nk5?
    ): Any? {
        val hookContext = scope as HookContext
        val errorSource = source as ErrorSource
        val keySet = keys
        val lambda = SuspendInvokeContinuation(registry, nextCompletion, items, keySet)
        lambda.input = errorSource
        lambda.value = body
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Copied into locals first, because the fields are nulled before the transform call.
        val transaction = input
        val key = value
        when (label) {
            0 -> {
                sz5.i0(result)
                input = null
                value = null
                label = 1
                val outcome = ImageDownloader.transform(items, keys, registry, transaction, key, this)
                val suspended = sv0.COROUTINE_SUSPENDED
                if (outcome == suspended) {
                    return suspended
                }
                return outcome
            }
            1 -> {
                sz5.i0(result)
                return result
            }
            else -> {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
