/*
 * Runnable that takes an item out of its RequestDispatcher and then hands it back to the static
 * RequestDispatcher.scheduleItem with the time and metrics flag captured at construction.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final QueueItem item;
    public final long timeMillis;
    public final boolean metricsEnabled;
    public final RequestDispatcher owner;

    public ActionRunnable(RequestDispatcher owner,
                          QueueItem item,
                          long timeMillis,
                          boolean metricsEnabled,
                          int kind) {
        this.kind = kind;
        this.item = item;
        this.timeMillis = timeMillis;
        this.metricsEnabled = metricsEnabled;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every kind value runs the same two steps, so kind does not change behaviour; removal
        // always precedes rescheduling.
        switch (kind) {
            case 0:
                owner.removeItem(item);
                RequestDispatcher.scheduleItem(owner, item, timeMillis, metricsEnabled);
                return;
            default:
                owner.removeItem(item);
                RequestDispatcher.scheduleItem(owner, item, timeMillis, metricsEnabled);
                return;
        }
    }
}
