/*
 * Builds the provider list once, at class load, from a single bundled provider; a failure while
 * creating that provider is rethrown as a ServiceConfigurationError that carries the cause.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceLoaderHolder {

    public static final List PROVIDERS;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new BundledProvider()).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        PROVIDERS =
                SequenceUtils.toList(
                        new OnceSequence(
                                new IteratorSequence(iterator, 1)));
    }

}
