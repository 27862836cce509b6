/*
 * A scoped component whose state check is handed to the worker of its owning ComponentRegistry,
 * after confirming that worker is initialized.
 */
package unnamed;

public abstract class DelegatingTask extends ScopedComponent {
    @Override
    public final void checkState() {
        WorkerComponent worker = ((ComponentRegistry) this.owner).worker;
        ComponentRegistry.checkInitialized(worker);
        worker.checkWorkerState();
    }

    public DelegatingTask(ComponentRegistry registry) {
        super(registry);
    }
}
