/*
 * Exposes a Map through b(), which vq6.u reads from a delegate built over storage taken from the
 * root descriptor; the static block creates the single property reference that b() passes as index
 * 0.
 */
package unnamed;

import java.util.Map;

public final class AllValueArgumentsHolder extends tr2 {

    public final mb3 allValueArgumentsDelegate;

    @Override
    public final Map b() {
        return (Map) vq6.u(allValueArgumentsDelegate, allValueArgumentsProperties[0]);
    }

    static {
        tp4 factory = sp4.a;
        allValueArgumentsProperties = new l13[] { factory
                .h(new ed4(
                                factory.b(AllValueArgumentsHolder.class),
                                "allValueArguments",
                                "getAllValueArguments()Ljava/util/Map;")
                ) };
    }

    public AllValueArgumentsHolder(mo4 annotationDescriptor, ma rootDescriptor) {
        super(rootDescriptor, annotationDescriptor, xe5.m);
        // rootDescriptor.a must be a ks2, or this cast throws ClassCastException.
        ob3 storage = ((ks2) rootDescriptor.a).a;
        allValueArgumentsDelegate = new mb3(storage, q7.m);
    }

    public static final l13[] allValueArgumentsProperties;
}
