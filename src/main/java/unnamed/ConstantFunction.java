/*
 * A three-argument function that ignores its arguments and always returns Kotlin's Unit; INSTANCE
 * is the shared copy with arity 3.
 */
package unnamed;

import kotlin.Unit;

public final class ConstantFunction extends AbstractFunction implements Function3 {

    public static final ConstantFunction INSTANCE = new ConstantFunction(3);

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return Unit.INSTANCE;
    }

    public ConstantFunction(int arity) {
        super(arity);
    }
}
