package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending lambda of the given arity; create makes a fresh copy for each call. */
public abstract class SuspendLambdaBase extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }
}
