/*
 * Handles gestures on the list held in an ItemDragHelper's recyclerView field. onDown claims each
 * down event. While longPressEnabled is true, onLongPress finds the child view under the touch and
 * goes on only when the list gives a view holder for that child.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.WeakHashMap;

public final class ItemLongPressListener extends GestureDetector.SimpleOnGestureListener {

    public final ItemDragHelper helper;
    /**
     * Checked on each long press; set it to false to ignore long presses.
     */
    public boolean longPressEnabled = true;

    public ItemLongPressListener(ItemDragHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        if (this.longPressEnabled) {
            ItemDragHelper touchHelper = this.helper;
            View findChildView = touchHelper.findItemView(e);
            // Nothing more happens when the touch misses every child or the child has no view
            // holder.
            if (findChildView != null && touchHelper.recyclerView.getChildViewHolder(findChildView) != null) {
                NetworkMonitor networkMonitor = touchHelper.monitor;
                View view = touchHelper.recyclerView;
                WeakHashMap weakHashMap = ViewTagStore.viewMap;
                int layoutDirection = view.getLayoutDirection();
                // Resolve relative (start/end) movement flags against the layout direction.
                int relativeFlags = 0 & 0x303030;
                int moveFlags;
                if (relativeFlags == 0) {
                    moveFlags = 0;
                } else {
                    int remainingFlags = ~relativeFlags & 0;
                    if (layoutDirection == 0) {
                        moveFlags = relativeFlags >> 2 | remainingFlags;
                    } else {
                        int shiftedFlags = relativeFlags >> 1;
                        moveFlags = (shiftedFlags & 0x303030) >> 2 | (~0x303030 & shiftedFlags | remainingFlags);
                    }
                }
                if ((moveFlags & 0xff0000) != 0) {
                    int pointerId = e.getPointerId(0);
                    int activePointerId = touchHelper.activePointerId;
                    if (pointerId == activePointerId) {
                        int findPointerIndex = e.findPointerIndex(activePointerId);
                        e.getX(findPointerIndex);
                        e.getY(findPointerIndex);
                    }
                }
            }
        }
    }
}
