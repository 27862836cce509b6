/*
 * Item touch handler for a RecyclerView, with behavior picked by a variant and a target object.
 * Variant 0 targets a HomeFragment and only stops its section scroll when a touch begins. Other
 * variants target a DragSwipeHelper: they feed events to its gesture detector and velocity tracker
 * and track the active pointer id, with -1 meaning none. Every return in onIntercept is false, so
 * neither variant takes the gesture from the list.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;

import ir.elrira.ghabzino.ui.fragment.home.HomeFragment;

import java.util.ArrayList;

public final class TouchInterceptor implements ItemTouchHandler {
    public final int variant;
    public final Object target;

    public TouchInterceptor(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    private final void onFlagChanged(boolean z) {
    }

    private final void onDisallowChanged(boolean z) {
    }

    private final void onMotion(MotionEvent motionEvent) {
    }

    @Override
    public final void onTouch(MotionEvent motionEvent) {
        switch (this.variant) {
            // Variant 0 ignores events that reach onTouch.
            case 0:
                return;
            default:
                DragSwipeHelper helper = (DragSwipeHelper) this.target;
                ((GestureDetector) helper.gestureHolder.detector).onTouchEvent(motionEvent);
                // Each event is added to the current tracker when one exists.
                VelocityTracker velocityTracker = helper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(motionEvent);
                }
                // With no active pointer, nothing more is done.
                if (helper.activePointerId == -1) {
                    return;
                }
                motionEvent.getActionMasked();
                motionEvent.findPointerIndex(helper.activePointerId);
                return;
        }
    }

    @Override
    public final boolean onIntercept(RecyclerView recyclerView, MotionEvent motionEvent) {
        switch (this.variant) {
            case 0:
                // Action 0 is ACTION_DOWN, so the section scroll stops at the start of each touch
                // and the event still goes on to the list.
                if (motionEvent.getActionMasked() == 0) {
                    ((HomeFragment) this.target).stopSectionScroll();
                    return false;
                }
                return false;
            default:
                DragSwipeHelper helper = (DragSwipeHelper) this.target;
                ((GestureDetector) helper.gestureHolder.detector).onTouchEvent(motionEvent);
                int actionMasked = motionEvent.getActionMasked();
                ArrayList arrayList = helper.pendingItems;
                // On a down event, the first pointer becomes active and any old velocity tracker
                // is recycled and replaced, so velocity is measured from this gesture only.
                if (actionMasked == 0) {
                    helper.activePointerId = motionEvent.getPointerId(0);
                    motionEvent.getX();
                    motionEvent.getY();
                    VelocityTracker velocityTracker = helper.velocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    helper.velocityTracker = VelocityTracker.obtain();
                    // handleDown runs only when the pending item list is non-empty.
                    if (!arrayList.isEmpty()) {
                        helper.handleDown(motionEvent);
                        int last = arrayList.size() - 1;
                        if (last >= 0) {
                            ((PendingItem) arrayList.get(last)).getClass();
                            throw null;
                        }
                    }
                } else if (actionMasked == 3 || actionMasked == 1) {
                    // Actions 3 and 1 are ACTION_CANCEL and ACTION_UP; either one ends the gesture
                    // by clearing the active pointer.
                    helper.activePointerId = -1;
                } else {
                    int i = helper.activePointerId;
                    if (i != -1) {
                        motionEvent.findPointerIndex(i);
                    }
                }
                // The event reaches the tracker after any reset above, so a down event becomes the
                // new tracker's first sample.
                VelocityTracker velocityTracker2 = helper.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.addMovement(motionEvent);
                    return false;
                }
                return false;
        }
    }

    @Override
    public final void onDisallowIntercept(boolean z) {
        // Both variants ignore requests to disallow interception.
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }
}
