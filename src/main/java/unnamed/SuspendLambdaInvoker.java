/*
 * Adapts a bound function reference to a one-argument function. It runs the receiver's execute
 * with the given continuation. It returns the suspension marker when execution suspends, and
 * otherwise returns Unit, discarding any other result.
 */
package unnamed;

import kotlin.Unit;

public final class SuspendLambdaInvoker extends BoundCallableReference implements OneArgFunction {

    public SuspendLambdaInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        ContinuationHandle continuation = (ContinuationHandle) obj;

        Object result = ((CoroutineScopeState)this.receiver).execute(continuation);
        if (result == CoroutineSuspended.COROUTINE_SUSPENDED) {
           return result;
        } else {
           Unit unit = Unit.INSTANCE;
           return unit;
        }
    }
}
