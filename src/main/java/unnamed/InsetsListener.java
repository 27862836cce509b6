/*
 * Wraps a window-insets callback so it receives WindowInsetsCompat and returns platform insets.
 * Below API 30 it also runs the inset animation callback. When the compat insets equal the last
 * ones seen, it skips re-requesting inset dispatch. From API 30 on, every dispatch is simply
 * converted and forwarded.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
   public final InsetsCallback listener;

   public final View view;

   /**
    * Last insets forwarded; null until the first dispatch, so the first call never takes the
    * unchanged path.
    */
   public WindowInsetsCompat lastInsets;

   public InsetsListener(View v, InsetsCallback listener) {
      this.view = v;
      this.listener = listener;
      this.lastInsets = null;
   }

   @Override
   public WindowInsets onApplyWindowInsets(View target, WindowInsets insets) {
      WindowInsetsCompat compatInsets = WindowInsetsCompat.g(target, insets);
      int sdkInt = Build.VERSION.SDK_INT;
      InsetsCallback callback = this.listener;
      if (sdkInt < 30) {
         ViewElevation.callInsetAnimationCallback(insets, this.view);
         // Unchanged insets are still passed to the callback, but lastInsets is kept and no new
         // insets pass is requested.
         if (compatInsets.equals(this.lastInsets)) {
            return callback.onApplyWindowInsets(target, compatInsets).toWindowInsets();
         }
      }

      this.lastInsets = compatInsets;
      WindowInsetsCompat result = callback.onApplyWindowInsets(target, compatInsets);
      if (sdkInt >= 30) {
         return result.toWindowInsets();
      } else {
         WeakHashMap views = ViewTagStore.viewMap;
         // On older platforms a changed result requests another insets pass for the target view.
         ViewCompatHelper.requestApplyInsets(target);
         return result.toWindowInsets();
      }
   }
}
