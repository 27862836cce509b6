/*
 * Touch listener with three behaviours chosen by limit. 0 dismisses a popup on an outside touch,
 * and 1 schedules or cancels a delayed popup resize. Any other value forwards events to a
 * GestureDetector, but only while the touched view is checked.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class TouchHandler implements View.OnTouchListener {
   public final int limit;
   public final Object fragment;

   public TouchHandler(int limit, Object fragment) {
      this.limit = limit;
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean handled = true;
      switch (this.limit) {
      case 0: {
         PopupTouchTarget target = (PopupTouchTarget)this.fragment;
         PopupManager manager = target.manager;
         // a touch outside the popup dismisses it
         if (event.getAction() == 4) {
            DismissListener listener = manager.dismissListener;
            if (listener != null) {
               DismissType type = DismissType.UNKNOWN_DISMISS_TYPE;
               ((DismissHandler)listener).onDismiss(type);
            }
            manager.remove(target.popupView);
            manager.currentTarget = null;
            manager.dismissListener = null;
         } else {
            handled = false;
         }
         return handled;
      }
      case 1: {
         ListPopup popup = (ListPopup)this.fragment;
         ResizeRunnable resizeRunnable = popup.resizeRunnable;
         Handler handler = popup.handler;
         PopupWindow popupWindow = popup.popupWindow;
         int action = event.getAction();
         int x = (int)event.getX();
         int y = (int)event.getY();
         // A down (action 0) inside a showing popup's bounds posts resizeRunnable after 250 ms,
         // and an up (action 1) cancels it. With a 300×200 popup, a down at (10, 50) schedules it
         // and a down at (-5, 50) does not.
         if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0
               && y < popupWindow.getHeight()) {
            handler.postDelayed(resizeRunnable, 250L);
         } else if (action == 1) {
            handler.removeCallbacks(resizeRunnable);
         }
         // Returning false leaves the event to the view's normal handling.
         return false;
      }
      default:
         // The view must implement Checkable; an unchecked view returns false without the detector
         // seeing the event.
         return ((Checkable)view).isChecked() ? ((GestureDetector)this.fragment).onTouchEvent(event) : false;
      }
   }
}
