package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConcurrencyGate(name: String) {
    val mutex = Mutex()
    val counter = AtomicCounter()
    val scope = ScopedCollector(2, CoroutineContextHolder(2, null, 1))

    fun getCount(): Int? = counter.value.get()

    /**
     * Suspends until the lock is free; Mutex is not reentrant, so nesting deadlocks.
     */
    suspend fun <T> runLocked(block: suspend () -> T): T {
        return mutex.withLock {
            block()
        }
    }

    // Tries to take the lock without waiting; the block is told whether it got it.
    suspend fun <T> runLockedIfHeld(block: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            // Unlock only if tryLock succeeded; unlocking an unheld Mutex throws
            // IllegalStateException.
            if (locked) {
                mutex.unlock()
            }
        }
    }
}
