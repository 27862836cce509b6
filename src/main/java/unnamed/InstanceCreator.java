/*
 * Wraps instance creation from a ProviderSpec: createInstance hands the state's invoker and
 * arguments to the spec's creator function and returns its result. Any exception from that call is
 * caught, a stack-trace text cut at the first reflection frame is built, and a CreationException
 * naming the spec and carrying the original cause is thrown.
 */
package unnamed;

import java.util.ArrayList;

public abstract class InstanceCreator {
    public final ProviderSpec descriptor;

    public InstanceCreator(ProviderSpec descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Subclass hook that takes the same ConfigState as createInstance and may fail with
     * CreationException.
     */
    public abstract Object prepare(ConfigState configState) throws CreationException;

    public Object createInstance(ConfigState configState) throws CreationException {
        ConfigState state = configState;
        ProviderSpec spec = this.descriptor;
        spec.toString();
        // The read of state.config and its getClass() call sit outside the try, so a null state or
        // config throws NullPointerException directly instead of being wrapped in
        // CreationException.
        ConfigBase configBase = state.config;
        configBase.getClass();
        LogLevel2 level = LogLevel2.NONE;
        level.compareTo(LogLevel2.DEBUG);
        try {
            Arguments arguments = state.arguments;
            // When the state carries no arguments a fresh Arguments object is passed, so the
            // creator never receives null here.
            if (arguments == null) {
                arguments = new Arguments(3, null);
            }
            return spec.creator.invoke(state.invoker, arguments);
        } catch (Exception exception) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(exception).append('\n').append('\t');
            StackTraceElement[] elements = exception.getStackTrace();
            elements.getClass();
            ArrayList arrayList = new ArrayList();
            int n = elements.length;
            int n2 = 0;
            // Keep frames up to the first reflection frame
            while (n2 < n) {
                StackTraceElement element = elements[n2];
                String className = element.getClassName();
                className.getClass();
                if (StringUtils.startsWith(className, "sun.reflect", false)) {
                    break;
                }
                arrayList.add(element);
                n2 = n2 + 1;
            }
            stringBuilder2.append(CollectionJoiner.join(arrayList, "\n\t", null, null, null, 62));
            spec.toString();
            level.compareTo(LogLevel2.ERROR);
            // The caught exception is attached as the cause, so callers reach the original failure
            // through getCause().
            throw new CreationException("Could not create instance for '" + spec + '\'', exception);
        }
    }
}
