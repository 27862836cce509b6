package unnamed;

/** The error a view binding raises when a required child view is missing from its layout. */
public final class BindingExceptions {
    public static void throwMissingRequiredView(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
