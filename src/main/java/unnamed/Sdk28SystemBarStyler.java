package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** API 28 and up: the content also goes into the cutout on the short edges. */
public class Sdk28SystemBarStyler extends Sdk26SystemBarStyler {
    @Override
    public void adjustCutoutMode(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
