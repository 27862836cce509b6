/*
 * Supplies one of three executors from a ConfigRegistry, chosen by an index fixed at construction,
 * and checks that the chosen one is non-null before handing it out.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements ValueProvider {
    public final int index;
    public final ConfigRegistry directExecutorProvider;

    public ExecutorProvider(ConfigRegistry configResourceCache, int resId) {
        this.index = resId;
        this.directExecutorProvider = configResourceCache;
    }

    @Override
    public final Object get() {
        // Index 0 selects primaryExecutor and 1 selects secondaryExecutor. Any other value,
        // negatives included, selects tertiaryExecutor. The registry field is read on every call,
        // so later changes to it are seen, and the cast fails if that field holds something that
        // is not an Executor.
        if (this.index != 0) {
            if (this.index != 1) {
                Executor executor = (Executor) this.directExecutorProvider.tertiaryExecutor;
                ProvisionChecks.checkNotNull(executor);
                return executor;
            } else {
                Executor executor = (Executor) this.directExecutorProvider.secondaryExecutor;
                ProvisionChecks.checkNotNull(executor);
                return executor;
            }
        } else {
            Executor executor = (Executor) this.directExecutorProvider.primaryExecutor;
            ProvisionChecks.checkNotNull(executor);
            return executor;
        }
    }
}
