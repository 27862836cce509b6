/*
 * Responds to an active-state change. On becoming active, it holds the owner's lock and walks the
 * helper's tracked requests, skipping any that are cancelled or done. Each remaining request is
 * cleared. It is then started at once, or, when the helper's listener flag is set, added to the
 * helper's context set instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class ObservableSetReleaser implements ActiveStateListener {
    public final RequestOwner owner;
    public final GServicesHelper helper;

    public ObservableSetReleaser(RequestOwner owner, GServicesHelper gServicesHelper) {
        this.owner = owner;
        this.helper = gServicesHelper;
    }

    @Override // unnamed.ActiveStateListener
    public final void onActiveChanged(boolean z) {
        // Becoming inactive does nothing.
        if (z) {
            synchronized (this.owner) {
                GServicesHelper gServicesHelper = this.helper;
                for (TrackedRequest request : (ArrayList<TrackedRequest>) SnapshotHelper.snapshot((Set) gServicesHelper.client)) {
                    if (!request.isCancelled() && !request.isDone()) {
                        request.clear();
                        if (!gServicesHelper.listener) {
                            request.start();
                        } else {
                            ((HashSet) gServicesHelper.context).add(request);
                        }
                    }
                }
            }
        }
    }
}
