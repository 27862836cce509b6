/*
 * Adds dark navigation bar icons to Sdk23BarController's status bar handling, through the light
 * navigation bar system UI flag.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** API 26 to 29: adds dark navigation bar icons. */
public class Sdk26BarController extends Sdk23BarController {
    public Sdk26BarController(Window window, ValueHolder keyboardController) {
        super(window, keyboardController);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        // Light icons need the window to draw an opaque navigation bar, so translucency is cleared
        // first.
        if (light) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }
}
