/*
 * Reads whether the theme asks for light status and navigation bars and applies the combined
 * appearance flags to the view's WindowInsetsController.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsetsController;

public abstract class StatusBarStyler {
   public static final void applyLightBarStyle(Resources.Theme theme, View view) {
      // Uses a fresh TypedValue as scratch space for both theme lookups.
      applyLightBarStyleResolved(theme, view, new TypedValue());
   }

   public static final void applyLightBarStyleResolved(Resources.Theme theme, View view, TypedValue value) {
      int appearance;
      // 8 marks light status bars
      if (theme.resolveAttribute(android.R.attr.windowLightStatusBar, value, true) && value.data != 0) {
         appearance = 8;
      } else {
         appearance = 0;
      }
      // 0x10 marks light navigation bars
      int fullAppearance = theme.resolveAttribute(android.R.attr.windowLightNavigationBar, value, true) && value.data != 0
            ? appearance | 0x10 : appearance;
      // getWindowInsetsController can return null when the view has no window, and that value is
      // passed on as is.
      WindowInsetsController controller = view.getWindowInsetsController();
      ValueAnimationControllerArgs.applyAppearance(controller, fullAppearance);
   }
}
