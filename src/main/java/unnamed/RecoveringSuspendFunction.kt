/*
 * Implements three suspend lambdas of three arguments in one class, chosen by kind: 0 calls
 * execute on a CounterScope, 1 sends StatusFlag(true) through a PaymentResponse, and any other
 * kind reads a FileSource. invoke casts the arguments, builds a fresh instance with the given
 * continuation and payload, and runs its invokeSuspend at once. invokeSuspend is a one-step state
 * machine on label: at 0 it sets label to 1, starts the suspending call and returns
 * COROUTINE_SUSPENDED if that call suspends. On resume with label 1, kinds 0 and 1 return Unit,
 * while the file branch returns the resumed value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function3

class RecoveringSuspendFunction(
    arity: Int,
    completion: Continuation<Any?>?,
    private val kind: Int
) : nk5(arity, completion),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stays 0 until the suspending call starts, then becomes 1; any other value reaches the
     * failure branch.
     */
    private var label = 0
    /**
     * Holds the CounterScope, PaymentResponse or FileSource that the current kind works on.
     */
    private var payload: Any? = null

    /**
     * Kind-0 constructor; the scope kept here is passed on to each instance that invoke creates.
     */
    constructor(scope: CounterScope, completion: Continuation<Any?>?) : this(3, completion, 0) {
        payload = scope
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val response = first as PaymentResponse
                val error = second as Throwable
                val completion = third as Continuation<Any?>
                // Building a new instance for each call means every invocation starts with label
                // at 0.
                return RecoveringSuspendFunction(
                    payload as CounterScope,
                    completion
                ).invokeSuspend(unit)
            }

            1 -> {
                val response = first as PaymentResponse
                val error = second as Throwable
                val completion = third as Continuation<Any?>
                val lambda = RecoveringSuspendFunction(3, completion, 1)
                lambda.payload = response
                return lambda.invokeSuspend(unit)
            }

            else -> {
                val source = first as FileSource
                (second as Boolean)
                val completion = third as Continuation<Any?>
                val lambda = RecoveringSuspendFunction(3, completion, 2)
                lambda.payload = source
                return lambda.invokeSuspend(unit)
            }
        }

    }

    override fun invokeSuspend(resumed: Any?): Any? {
        var outcome: Any? = Unit
        val suspended = sv0.COROUTINE_SUSPENDED
        var result = resumed
        when (kind) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        sz5.i0(result)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    sz5.i0(result)
                    val scope = payload as CounterScope
                    // Set before the call, so a resume goes to the label-1 branch instead of
                    // repeating the call.
                    label = 1
                    if (scope.execute(this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        sz5.i0(result)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    sz5.i0(result)
                    val response = payload as PaymentResponse
                    val flag = StatusFlag(true)
                    // Cleared before send, so from this point the instance holds no reference to
                    // the response.
                    payload = null
                    label = 1
                    if (response.send(flag, this) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            else -> {
                if (label != 0) {
                    if (label == 1) {
                        sz5.i0(result)
                    } else {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    sz5.i0(result)
                    val source = payload as FileSource
                    label = 1
                    // The read's return value, or the suspension marker, becomes this branch's
                    // result.
                    result = FileSource.readFile(source, this)
                    if (result == suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
