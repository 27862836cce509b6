/*
 * Runs a write of length bytes from data through ByteWriterOps.writeBytes as a two-argument
 * suspend lambda. invoke builds a fresh copy bound to the given continuation and starts it.
 * invokeSuspend is a state machine over label: state 0 starts the write and state 1 finishes after
 * a resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class ByteWriterCoroutine(
  val writer: ByteWriterContent,
  val data: ByteArray,
  val length: Int,
  continuation: Continuation<*>?,
  val mode: Int
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {

    // resume point of the coroutine
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (mode) {
            0 -> ByteWriterCoroutine(writer, data, length, completion, 0)
            else -> ByteWriterCoroutine(writer, data, length, completion, 1)
        }
    }

    override fun invoke(value: Any?, p1: Any?): Any? {
        // The copy runs, not this instance, so it always starts at label 0, and the second
        // argument must be a Continuation.
        return (create(value, p1 as Continuation<*>) as ByteWriterCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // label is set before the call, so a resume after suspension enters branch 1
                // rather than writing again.
                label = 1
                return if (ByteWriterOps.writeBytes(writer, data, length, this) === coroutine_suspended)
                        coroutine_suspended else Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            else -> {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
