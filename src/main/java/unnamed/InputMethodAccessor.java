/*
 * Abstract reads of an InputMethodManager's active state, a host object and its served view, each
 * supplied by a subclass.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class InputMethodAccessor {
   public abstract boolean isActive(InputMethodManager manager);

   public abstract Object getHostObject(InputMethodManager manager);

   public abstract View getServedView(InputMethodManager manager);
}
