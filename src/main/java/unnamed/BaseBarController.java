package unnamed;

import android.view.Window;

/**
 * Below API 23 the bars cannot show dark icons, so both calls leave the window as it is.
 */
public class BaseBarController extends BarController {
    public final Window window;
    public final ValueHolder keyboardController;

    public BaseBarController(Window window, ValueHolder keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setLightStatusBars(boolean light) {
    }

    @Override
    public void setLightNavigationBars(boolean light) {
    }

    /** Sets (or clears) a system UI visibility flag on the decor view. */
    public final void setSystemUiFlag(int flag, boolean on) {
        android.view.View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
