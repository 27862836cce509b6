/*
 * Describes one type parameter named PluginConfigT with INVARIANT variance, tied to an owner
 * object; equals and hashCode both use name and owner. getUpperBounds builds, on its first call, a
 * one-element list holding a type made from Object's class with no arguments, then caches it in a
 * volatile field for later calls. toString prefixes the name according to the variance ordinal.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TypeVariableImpl implements TypeParameter {

    public final Object owner;
    public final String name;
    public final Variance variance;
    public final Lazy lazyUpperBounds;
    /**
     * Null until getUpperBounds first runs; volatile, so a list stored by one thread is seen whole
     * by others.
     */
    public volatile List upperBounds;

    public TypeVariableImpl(Object obj) {
        // A null owner throws NullPointerException here.
        obj.getClass();
        obj.getClass();
        this.owner = obj;
        TaskInvoker initializer = new TaskInvoker(0, this);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        this.lazyUpperBounds = CommonUtils.createFormatter(lazyThreadSafetyMode, initializer);
        this.name = "PluginConfigT";
        this.variance = Variance.INVARIANT;
    }

    @Override
    public final Variance getContainer() {
        return this.variance;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof TypeVariableImpl) {
            TypeVariableImpl other = (TypeVariableImpl) obj;
            String name = other.name;
            if (NullSafeEquals.equal(this.name, name)) {
                if (NullSafeEquals.equal(this.owner, other.owner)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final List getUpperBounds() {
        List upperBounds = this.upperBounds;
        if (upperBounds == null) {
            // Two threads that both see null each build a list; the later write stays in the
            // field.
            List singleton = ExifTagChecker.singletonList(Reflection.factory.createKType(Reflection.factory.kClassOf(Object.class), Collections.EMPTY_LIST, true));
            this.upperBounds = singleton;
            return singleton;
        }
        return upperBounds;
    }

    public final int hashCode() {
        // Example: owner hash 2 and name hash h give 62 + h, so objects equal by name and owner
        // hash alike.
        int hashCode = this.owner.hashCode() * 31;
        return this.name.hashCode() + hashCode;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int ordinal = getContainer().ordinal();
        // Ordinal 0 adds no prefix, 1 adds "in ", 2 adds "out ", and any other ordinal reaches
        // Assertions.fail.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Assertions.fail();
                    return null;
                } else {
                    builder.append("out ");
                }
            } else {
                builder.append("in ");
            }
        }
        builder.append(getName());
        return builder.toString();
    }
}
