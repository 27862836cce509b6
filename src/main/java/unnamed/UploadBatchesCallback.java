/*
 * Binder callback stub, registered under an interface descriptor, that runs a stored task when
 * transaction code 2 arrives.
 */
package unnamed;

import android.os.Parcel;

public final class UploadBatchesCallback extends ak6 implements fl6 {
    public final CancelRunnable task;

    public UploadBatchesCallback(CancelRunnable task) {
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        this.task = task;
    }

    @Override
    public final boolean a(int i, Parcel parcel, Parcel parcel2) {
        // Any other transaction code reports unhandled by returning false; code 2 runs the task
        // through c() and returns true.
        if (i != 2) {
            return false;
        }
        c();
        return true;
    }

    @Override
    public final void c() {
        this.task.run();
    }
}
