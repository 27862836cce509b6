package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** API 30 and up: the content goes into the cutout on every edge. */
public class Sdk30SystemBarStyler extends Sdk29SystemBarStyler {
    @Override
    public void adjustCutoutMode(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
