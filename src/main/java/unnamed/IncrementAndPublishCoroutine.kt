/*
 * Bumps the count reached through the owner's gate and stores the new value in the holder. It then
 * writes the argument and, if enabled, sends a state-change event.
 */
package unnamed

class IncrementAndPublishCoroutine(
    private val counter: IntHolder,
    private val owner: CounterScope,
    private val argument: Any?,
    private val shouldPublish: Boolean,
) {
    suspend fun invoke(writer: FileSink) {
        val gate = owner.gate()
        counter.value = gate.counter.count.incrementAndGet()
        writer.write(argument)

        if (shouldPublish) {
            // A null argument yields hash 0.
            owner.events.send(
                StateChangeEvent(
                    argument?.hashCode() ?: 0,
                    counter.value,
                    argument
                )
            )
        }
    }
}
