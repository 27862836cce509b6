package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** API 23 to 25: the status bar can show dark icons; the navigation bar cannot yet. */
public class Sdk23BarController extends BaseBarController {
    public Sdk23BarController(Window window, ValueHolder keyboardController) {
        super(window, keyboardController);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        if (light) {
            // The light flag only shows on an opaque bar background the window draws itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }
}
