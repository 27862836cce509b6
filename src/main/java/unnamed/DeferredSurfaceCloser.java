/*
 * Tracks three flags about a capture session and its requests. It reports whether surfaces may be
 * released, and it closes a given list of deferrable surfaces when any flag is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeferredSurfaceCloser {
    public boolean hasCaptureSession;
    public boolean hasPendingRequest;
    public boolean hasRepeatingRequest;

    /**
     * True only when a capture session exists together with a pending or repeating request.
     */
    public boolean isReleasable() {
        return (this.hasRepeatingRequest || this.hasPendingRequest) && this.hasCaptureSession;
    }

    public void forceClose(ArrayList arrayList) {
        // With all three flags false, or with a null list, nothing is closed and no warning is
        // logged.
        if (this.hasCaptureSession || this.hasPendingRequest || this.hasRepeatingRequest) {
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((DeferrableSurface) it.next()).close();
                }
                ExifTagChecker.warn("ForceCloseDeferrableSurface");
            }
        }
    }
}
