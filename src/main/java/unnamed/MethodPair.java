package unnamed;

import java.lang.reflect.Method;

/**
 * Pairs a getter Method with a setter; nothing here checks that they belong together.
 */
public final class MethodPair {
    public final Method getter;
    public final Method setter;

    public MethodPair(Method method, Method method2) {
        this.getter = method;
        this.setter = method2;
    }
}
