package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/**
 * API 30 and up: the bars' appearance goes through the platform insets controller. With a window
 * the old decor view flags are kept in step too, for code that still reads them.
 */
public class Sdk30BarController extends BarController {
    public final WindowInsetsController insetsController;
    public final ValueHolder keyboardController;
    /** Null when made from an insets controller alone. */
    public Window window;

    public Sdk30BarController(Window window, ValueHolder keyboardController) {
        this(window.getInsetsController(), keyboardController);
        this.window = window;
    }

    public Sdk30BarController(WindowInsetsController insetsController, ValueHolder keyboardController) {
        this.insetsController = insetsController;
        this.keyboardController = keyboardController;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setDecorFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
        if (light) {
            WindowInsetsControllerApi30.setLightStatusBars(insetsController);
        } else {
            WindowInsetsControllerApi30.clearLightStatusBars(insetsController);
        }
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setDecorFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
        if (light) {
            WindowInsetsControllerApi30.setLightNavigationBars(insetsController);
        } else {
            WindowInsetsControllerApi30.clearLightNavigationBars(insetsController);
        }
    }

    /**
     * With a window the decor view flag set above answers; without one, the platform appearance
     * flags (16 is light navigation bars).
     */
    public boolean isLightNavigationBars() {
        if (window != null) {
            return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0;
        }
        return (insetsController.getSystemBarsAppearance() & 16) != 0;
    }

    private void setDecorFlag(int flag, boolean on) {
        if (window != null) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
        }
    }
}
