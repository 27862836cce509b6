/*
 * Lets a caller register a ResultCallback4, either directly or on an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorListenerSource {
    void addListener(final ResultCallback4 listener);

    void addListenerOnExecutor(final Executor executor, final ResultCallback4 listener);
}
