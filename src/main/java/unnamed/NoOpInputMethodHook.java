/*
 * Shared do-nothing accessor that reports any input method manager as inactive and returns null
 * for its host object and served view, so callers must handle null results.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class NoOpInputMethodHook extends InputMethodAccessor {
   public static final NoOpInputMethodHook INSTANCE = new NoOpInputMethodHook();

   public boolean isActive(InputMethodManager manager) {
      return false;
   }

   public Object getHostObject(InputMethodManager manager) {
      return null;
   }

   public View getServedView(InputMethodManager manager) {
      return null;
   }
}
