// SafeCollector is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * A [Flow] whose collection depends on [mode]: 0 collects the [source] flow through a
 * [ForwardingCollector], 1 emits every element of the [source] iterable, and any other
 * value runs the [source] block against a [SafeCollector].
 */
class ScopedCollector(
    val mode: Int,
    val source: Any,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The source's runtime type has to match the mode; a mismatch throws ClassCastException
        // here.
        when (mode) {
            0 -> (source as Flow<Any?>).collect(ForwardingCollector(collector))
            1 -> for (item in source as Iterable<Any?>) collector.emit(item)
            else -> {
                // SafeCollector checks that emissions happen in the collecting coroutine's
                // context.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs even when the block throws, so the intercepted continuation is always
                    // released.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
