/*
 * Exposes one shared MeasurementFlags, held in a LazyHolder that the INSTANCE constructor builds;
 * get and init both read it from the holder's value field.
 */
package unnamed;

public final class SingletonProvider implements ValueProvider {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final LazyHolder holder;

    public SingletonProvider() {
        MeasurementFlags flags = new MeasurementFlags();
        holder = new LazyHolder(flags);
    }

    public static void init() {
        // Touches the singleton so that it gets created
        MeasurementFlags flags = (MeasurementFlags) INSTANCE.holder.value;
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        return (MeasurementFlags) holder.value;
    }
}
