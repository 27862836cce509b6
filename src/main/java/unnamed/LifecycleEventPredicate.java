/*
 * Matches a LifecycleNode against one event name for an RxJava filter, while get, for every kind,
 * throws a LifecycleException carrying that name.
 */
package unnamed;

import io.reactivex.functions.Predicate;

public final class LifecycleEventPredicate implements ValueSupplier, Predicate {
    public final int kind;
    public final String eventName;

    public LifecycleEventPredicate(String eventName, int kind) {
        this.kind = kind;
        this.eventName = eventName;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                throw new LifecycleException(this.eventName);
            case 1:
                throw new LifecycleException(this.eventName);
            default:
                throw new LifecycleException(this.eventName);
        }
    }

    @Override
    public boolean test(Object it) {
        LifecycleNode lifecycle = (LifecycleNode) it;
        // Example: with eventName ON_FOREGROUND, a foreground node passes at once; otherwise the
        // entries are scanned, and the first whose event name or owner name equals eventName gives
        // true.
        if (!eventName.equals("ON_FOREGROUND") || !lifecycle.isForeground()) {
            for (LifecycleEntry entry : (Iterable<LifecycleEntry>) lifecycle.getEntries()) {
                if (entry.getEventName().toString().equals(eventName) || entry.getOwner().getName().equals(eventName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
