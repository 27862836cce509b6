/*
 * Applies a transform to shared state while initialization is still open. updateData holds mutex
 * across the check, transform, emit and store, and releases it in finally even when the check or
 * transform throws.
 */
package unnamed

class DataInitializer(
    val mutex: Mutex2,
    val initState: InitState,
    val dataHolder: ContinuationState,
    val emitter: CounterScope,
) {

    suspend fun updateData(holder: CardOcrCoroutine): Any? {
        mutex.lock()
        try {
            check(!initState.initialized) { "InitializerApi.updateData should not be called after initialization is complete." }

            val newData = holder.invoke(dataHolder.value)
            // On an unchanged value nothing is emitted or stored, but the current value is still
            // returned.
            if (newData != dataHolder.value) {
                emitter.emit(newData, false)
                dataHolder.value = newData
            }

            return dataHolder.value
        } finally {
            mutex.unlock(null)
        }
    }

}
