/*
 * Passes values emitted into b on to a downstream collector in one of two modes, chosen by which
 * constructor ran. The constructor also fixes how the untyped fields primary, secondary and block
 * are cast inside b.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Kind 0 skips values while the predicate holds and forwards every value after that;
 * kind 1 forwards each value through [block] within the given context.
 */
class ForwardingCollector : zr1 {
    @JvmField
    val kind: Int

    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val block: nk5

    /**
     * Mode 1 keeps the context, derives secondary from it through n73.B and wraps downstream in an
     * ad0 block.
     */
    constructor(downstream: zr1, context: iv0) {
        kind = 1
        primary = context
        secondary = n73.B(context)
        block = ad0(downstream, null, 14)
    }

    override suspend fun b(value: Any?) {
        when (kind) {
            0 -> {
                val downstream = secondary as zr1
                val matched = primary as eo4
                // The eo4 flag is state shared with whoever created it. Once set it stays true, so
                // later values skip the predicate entirely.
                if (matched.a) {
                    downstream.b(value)
                    return
                }
                val predicate = block as mt0
                // Runs the suspending predicate in place. This call either continues at once with
                // its Boolean result or suspends until the predicate finishes.
                val keepDropping = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    predicate.invoke(value, continuation)
                } as Boolean
                if (keepDropping) {
                    return
                }
                matched.a = true
                downstream.b(value)
            }

            else -> zz0.L(primary as iv0, value, secondary, block as ad0)
        }
    }

    /**
     * Mode 0 stores the flag, downstream and predicate. Passing a flag that is already set sends
     * every value straight downstream.
     */
    constructor(matched: eo4, downstream: zr1, predicate: mt0) {
        kind = 0
        primary = matched
        secondary = downstream
        block = predicate
    }
}
