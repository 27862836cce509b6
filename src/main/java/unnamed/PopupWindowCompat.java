/*
 * Passes the touch-modal flag straight to the given popup window.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupWindowCompat {
    public static void setTouchModalCompat(PopupWindow window, boolean touchModal) {
        window.setTouchModal(touchModal);
    }
}
