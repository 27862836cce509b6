/*
 * Holds a SuspendedWaiter; toString gives "WaiterEB(" followed by the waiter's own toString and
 * ")".
 */
package unnamed;

public final class WaiterEbHolder {
    public final SuspendedWaiter waiter;

    public WaiterEbHolder(SuspendedWaiter suspendedWaiter) {
        this.waiter = suspendedWaiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
