/*
 * Runs a two-argument suspending function as a resumable state machine in one of three modes,
 * chosen by kind. invoke builds a fresh instance through create, which copies function and kind
 * and stores the first argument in result, then starts invokeSuspend on it. label is 0 on the
 * first run and 1 after a suspension resumes, and result keeps what the resumed step needs.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class SuspendLambda2(@JvmField val function: h02, completion: tu0?, @JvmField val kind: Int) :
    nk5(2, completion),
    h02 {
    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    /**
     * Each kind maps to a new instance of the same kind, so the three branches differ only in the
     * kind they pass; completion goes to the nk5 constructor.
     */
    override fun create(value: Any?, completion: tu0?): tu0 = when (kind) {
        1 -> SuspendLambda2(function, completion, 1).also { it.result = value }
        2 -> SuspendLambda2(function, completion, 2).also { it.result = value }
        else -> SuspendLambda2(function, completion, 0).also { it.result = value }
    }

    /**
     * The casts check the argument type for each kind before create stores it: fs3 for kinds 0 and
     * 1, rv0 for kind 2.
     */
    override fun invoke(value: Any?, completion: Any?): Any? = when (kind) {
        1 -> (create(value as fs3, completion as tu0) as SuspendLambda2).invokeSuspend(c16.a)
        2 -> (create(value as rv0, completion as tu0) as SuspendLambda2).invokeSuspend(c16.a)
        else -> (create(value as fs3, completion as tu0) as SuspendLambda2).invokeSuspend(c16.a)
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        // An identity check of function's return value against this marker tells whether it
        // suspended. If it did, the marker is returned and invokeSuspend is entered again later
        // with label 1.
        val suspended = sv0.COROUTINE_SUSPENDED
        return when (kind) {
            1 -> {
                when (label) {
                    0 -> {
                        sz5.i0(outcome)
                        val values = (result as fs3).a()
                        // Kind 1 gives function a new fs3 over a LinkedHashMap copy of the current
                        // entries, so changes land in the copy and insertion order is kept.
                        val mutableCopy = fs3(LinkedHashMap(values), false)
                        // Saved so the label 1 branch can return this same copy after a
                        // suspension.
                        result = mutableCopy
                        label = 1
                        if (function.invoke(
                                mutableCopy,
                                this
                            ) === suspended
                        ) {
                            return suspended
                        }
                        mutableCopy
                    }

                    1 -> {
                        val mutableCopy = result as fs3
                        sz5.i0(outcome)
                        mutableCopy
                    }

                    else -> {
                        Errors.report("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            2 -> {
                when (label) {
                    0 -> {
                        sz5.i0(outcome)
                        val notNullValue = result as rv0
                        label = 1
                        if (function.invoke(
                                notNullValue,
                                this
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }

                    1 -> {
                        sz5.i0(outcome)
                    }

                    else -> {
                        Errors.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Kind 2 ignores function's result and returns c16.a on both paths.
                c16.a
            }

            else -> {
                // value starts as outcome, so after a resume with label 1 the resumed outcome
                // stands in as function's result.
                var value = outcome
                when (label) {
                    0 -> {
                        sz5.i0(outcome)
                        val notNullValue = result as fs3
                        label = 1
                        value = function.invoke(
                            notNullValue,
                            this
                        )
                        if (value === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        sz5.i0(outcome)
                    }

                    else -> {
                        Errors.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Both paths must yield an fs3, and the object returned is function's result
                // rather than the input.
                val updated = value as fs3
                // Mark the returned preferences as frozen.
                (updated.b.b as AtomicBoolean).set(true)
                updated
            }
        }
    }
}
