/*
 * Holds a volatile int state starting at zero, and a static AtomicIntegerFieldUpdater made for
 * this class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CounterHolder {
   public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(CounterHolder.class, "");
   public volatile int state = 0;
}
