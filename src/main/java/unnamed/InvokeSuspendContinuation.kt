/*
 * Wraps block, so invoking this object suspends and returns block's result.
 */
package unnamed

class InvokeSuspendContinuation(private val block: DataStoreUpdateCoroutine) {
  suspend operator fun invoke(): Any? {
    return block()
  }
}
