/*
 * Content observer that counts change notifications by incrementing the shared atomic counter in
 * ContentChangeTracker, ignoring the self-change flag.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class PriceChangeObserver extends ContentObserver {
    public PriceChangeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean z) {
        ContentChangeTracker.changeCount.incrementAndGet();
    }
}
