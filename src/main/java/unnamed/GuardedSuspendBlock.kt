package unnamed

import java.io.Serializable

/*
* A collector that forwards, filters or captures emitted values depending on its mode
*/
class GuardedSuspendBlock : zr1<Any?> {
    val mode: Int
    val state: Serializable
    val target: Any

    /**
     * This constructor always selects mode 1, with state holding the predicate.
     */
    constructor(predicate: fx, downstream: zr1<Any?>) {
        mode = 1
        state = predicate
        target = downstream
    }

    /**
     * Mode 0 expects target to be a collector. Other modes expect target to be a predicate and ref
     * to receive the match.
     */
    constructor(target: Any, ref: ho4<Any?>, mode: Int) {
        this.mode = mode
        this.target = target
        state = ref
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun b(value: Any?) {
        // Each branch casts target and state for its own mode, so a mismatched constructor call
        // throws ClassCastException here.
        when (mode) {
            0 -> {
                // Records an exception thrown downstream before rethrowing it
                try {
                    (target as zr1<Any?>).b(value)
                } catch (e: Throwable) {
                    (state as ho4<Any?>).a = e
                    // Rethrown unchanged, so the downstream failure still propagates after it is
                    // recorded.
                    throw e
                }
            }
            1 -> {
                // Aborts on the first value that fails the predicate, otherwise forwards it
                if (!(state as suspend (Any?) -> Boolean)(value)) {
                    throw a2(this)
                }
                (target as zr1<Any?>).b(value)
            }
            else -> {
                // Keeps the first value that matches the predicate and aborts
                if ((target as suspend (Any?) -> Boolean)(value)) {
                    (state as ho4<Any?>).a = value
                    throw a2(this)
                }
            }
        }
    }
}
