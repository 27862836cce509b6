/*
 * Holds one value that collectors observe, with rapid updates conflated so that a collector sees
 * the latest value rather than every value. The value is read and written through Unsafe at a
 * field offset, and a null from emit is stored as NullSafeEquals.NULL. Each running collect takes
 * a slot from a growable array. compareAndSet stores a new value, then marks each slot pending or
 * resumes the coroutine suspended on it. A version counter is odd while a notification pass runs,
 * so concurrent updates hand their notifying to the thread already in the pass.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SharedStateFlow(value: Any?) : RequestPayload, Fusible, ValueSource, zr1 {

    /**
     * The value is read and written only through valueOffset with Unsafe volatile operations,
     * never through this name.
     */
    @Volatile
    private var `_state$volatile`: Any? = value
    /**
     * Stays null until the first collector arrives; an entry whose state is null is free for
     * reuse.
     */
    private var slots: Array<SlotHolder?>? = null
    private var slotCount: Int = 0
    private var nextIndex: Int = 0
    /**
     * Even when idle, and odd while some thread is walking the slots after an update.
     */
    private var version: Int = 0

    public val value: Any?
        get() {
            val v = UnsafeHolder.unsafe.getObjectVolatile(this, SharedStateFlow.valueOffset)
            // Unwraps the NULL marker, so callers see a real null.
            return if (v === NullSafeEquals.NULL) null else v
        }

    public fun compareAndSet(expect: Any?, update: Any?): Boolean {
        var sequence: Int
        var currentSlots: Array<SlotHolder?>?
        synchronized(this) {
            val current = UnsafeHolder.unsafe.getObjectVolatile(this, SharedStateFlow.valueOffset)
            // A null expect skips the comparison, which makes the set unconditional; emit relies
            // on this.
            if (expect != null) {
                if (current != expect) return false
            }
            // Setting an equal value succeeds without waking any collector.
            if (current == update) return true
            UnsafeHolder.unsafe.putObjectVolatile(this, SharedStateFlow.valueOffset, update)
            sequence = version
            // An odd version means another thread is already notifying the slots.
            if ((sequence and 1) != 0) {
                // Adding 2 keeps the version odd but changes it, so the notifying thread sees the
                // change and rescans; for example, 3 becomes 5.
                version = sequence + 2
                return true
            }
            // From here the version is odd, which marks this thread as the notifier.
            sequence = sequence + 1
            version = sequence
            currentSlots = slots
        }
        while (true) {
            val snapshot = currentSlots
            if (snapshot != null) {
                for (slot in snapshot) {
                    if (slot == null) continue
                    val ref = slot.state
                    // Mark the slot pending, or wake up a collector waiting on it.
                    pending@ while (true) {
                        val state = ref.get() ?: break@pending
                        if (state === SentinelToken.PENDING) break@pending
                        if (state === SentinelToken.NONE) {
                            if (ref.compareAndSet(state, SentinelToken.PENDING)) break@pending
                        } else if (ref.compareAndSet(state, SentinelToken.NONE)) {
                            (state as CancellableWaiter).resumeWith(Result.success(Unit))
                            break@pending
                        }
                    }
                }
            }
            // If no other update arrived during the pass, the version returns to even and the loop
            // stops. Otherwise the loop scans the current slots again against the newer version.
            synchronized(this) {
                val current = version
                if (current == sequence) {
                    version = sequence + 1
                    return true
                }
                currentSlots = slots
                sequence = current
            }
        }
    }

    public override fun fuse(
        context: ContextElement,
        capacity: Int,
        overflow: OverflowMode
    ): RequestPayload = SentinelToken.fuseState(this, context, capacity, overflow)

    public override suspend fun collect(collector: zr1): Nothing {
        val slot = allocateSlot()
        try {
            val job = coroutineContext[JobHandle] as JobHandle?
            var lastValue: Any? = null

            while (true) {
                val currentValue = UnsafeHolder.unsafe.getObjectVolatile(this, SharedStateFlow.valueOffset)
                if (job != null && !job.isActive()) {
                    throw job.cancellationException()
                }
                // lastValue starts null, so the first pass always emits; after that, a value equal
                // to the last one emitted is skipped.
                if (lastValue == null || lastValue != currentValue) {
                    collector.emit(if (currentValue === NullSafeEquals.NULL) null else currentValue)
                    lastValue = currentValue
                }

                // The signal is taken before suspending. PENDING means an update landed since the
                // last check, so the loop runs again at once; NONE means suspend until an update
                // arrives.
                val signal = slot.state.getAndSet(SentinelToken.NONE)!!
                if (signal !== SentinelToken.PENDING) {
                    waitForSignal(slot)
                }
            }
        } finally {
            // Frees the slot even on cancellation or a collector failure.
            releaseSlot(slot)
        }
    }

    public override suspend fun emit(value: Any?): Unit {
        // Null is wrapped in the NULL marker, and the null expect makes the update unconditional.
        compareAndSet(null, if (value != null) value else NullSafeEquals.NULL)
    }

    /**
     * Runs under the lock. Doubles the array when every entry is taken, then searches round-robin
     * from nextIndex for an entry whose state is null, creating holders lazily. For example, with
     * 2 slots both in use, the array grows to 4 and the search moves on to index 2.
     */
    private fun allocateSlot(): SlotHolder {
        synchronized(this) {
            var currentSlots = slots
            if (currentSlots == null) {
                currentSlots = arrayOfNulls<SlotHolder>(2)
                slots = currentSlots
            } else if (slotCount >= currentSlots.size) {
                currentSlots = currentSlots.copyOf(currentSlots.size * 2)
                slots = currentSlots
            }

            var idx = nextIndex
            while (true) {
                var slot = currentSlots[idx]
                if (slot == null) {
                    slot = SlotHolder()
                    currentSlots[idx] = slot
                }
                idx = idx + 1
                if (idx >= currentSlots.size) idx = 0
                // A null state marks a free slot; setting NONE claims it as idle.
                if (slot.state.get() == null) {
                    slot.state.set(SentinelToken.NONE)
                    nextIndex = idx
                    slotCount = slotCount + 1
                    return slot
                }
            }
        }
    }

    fun releaseSlot(slot: SlotHolder) {
        synchronized(this) {
            slotCount = slotCount - 1
            // With no collectors left, the next search starts from the front.
            if (slotCount == 0) nextIndex = 0
            // Clearing the state frees the slot, and the notification loop in compareAndSet skips
            // null states.
            slot.state.set(null)
        }
    }

    // Suspends until an update marks the slot pending.
    private suspend fun waitForSignal(slot: SlotHolder): Unit =
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val waiter = CancellableWaiter(1, continuation.intercepted())
            waiter.prepare()
            // Publishes the waiter only while the slot is still NONE. If an update set PENDING
            // meanwhile, the waiter is resumed at once, so no signal is lost.
            while (!slot.state.compareAndSet(SentinelToken.NONE, waiter)) {
                if (slot.state.get() !== SentinelToken.NONE) {
                    waiter.resumeWith(Result.success(Unit))
                    break
                }
            }
            // Returns COROUTINE_SUSPENDED while the waiter is still waiting; otherwise the call
            // completes immediately.
            val outcome = waiter.outcome()
            if (outcome === COROUTINE_SUSPENDED) outcome else Unit
        }

    companion object {
        /**
         * Offset of the backing field, used for every volatile read and write of the value.
         */
        private val valueOffset = UnsafeHolder.unsafe.objectFieldOffset(
            SharedStateFlow::class.java.getDeclaredField("_state\$volatile")
        )
    }
}
