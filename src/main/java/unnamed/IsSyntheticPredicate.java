/*
 * Exposes Member.isSynthetic as a shared one-argument function object, reporting its name, owning
 * class and JVM signature for reflection-style lookups.
 */
package unnamed;

import java.lang.reflect.Member;

public final class IsSyntheticPredicate extends FunctionAdapter implements OneArgFunction {
    public static final IsSyntheticPredicate instance = new IsSyntheticPredicate(1);

    @Override
    public final String getName() {
        return "isSynthetic";
    }

    @Override
    public final KClass getOwner() {
        KClass orCreateKotlinClass = Reflection.factory.getOrCreateKotlinClass(Member.class);
        return orCreateKotlinClass;
    }

    @Override
    public final String getSignature() {
        // In JVM descriptor form this reads as no parameters and a trailing Z for a boolean
        // return.
        return "isSynthetic()Z";
    }

    @Override
    public final Object invoke(Object obj) {
        Member member = (Member) obj;
        // A null member fails here with NullPointerException, a non-Member fails at the cast
        // above; the result comes back as a boxed Boolean.
        member.getClass();
        return member.isSynthetic();
    }

    public IsSyntheticPredicate(int i) {
        super(i);
    }
}
