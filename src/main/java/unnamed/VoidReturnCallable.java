/*
 * A MethodCaller for a declaration that cannot be invoked. call throws
 * UnsupportedOperationException, and the other methods report no reflective member, an empty
 * parameter list and void as the return type.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public final class VoidReturnCallable implements MethodCaller {
    public static final VoidReturnCallable INSTANCE = new VoidReturnCallable();

    @Override
    public Object call(Object[] args) {
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }

    @Override
    public Member getMember() {
        return null;
    }

    @Override
    public List getParameterTypes() {
        return EmptyLists.EMPTY;
    }

    @Override
    public Type getReturnType() {
        Class<Void> signature = void.class;
        return signature;
    }
}
