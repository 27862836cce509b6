package unnamed;

import kotlin.coroutines.Continuation;

/** The state of a suspended call that resumes its caller, completion, when it ends. */
public abstract class Continuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Continuation2(Continuation completion) {
        super(completion);
    }
}
