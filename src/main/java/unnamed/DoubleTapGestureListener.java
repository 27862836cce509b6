/*
 * Gesture listener that reports every double tap as handled by returning true, and holds a
 * reference to its owner helper.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PlatformMediaHelper owner;
    public DoubleTapGestureListener(PlatformMediaHelper owner){
        super();
        this.owner=owner;
    }
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        e.getX();
        e.getY();
        return true;
    }
}
