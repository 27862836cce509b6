/*
 * Bar controller for API 35 and up that answers the light-navigation-bars query by reading the
 * platform controller's appearance bits; both constructors only pass their arguments to
 * Sdk30BarController.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class Sdk35BarController extends Sdk30BarController {
    public Sdk35BarController(Window window, ValueHolder valueHolder) {
        super(window, valueHolder);
    }

    public Sdk35BarController(WindowInsetsController windowInsetsController, ValueHolder valueHolder) {
        super(windowInsetsController, valueHolder);
    }

    @Override // unnamed.Sdk30BarController
    public final boolean isLightNavigationBars() {
        int systemBarsAppearance = this.insetsController.getSystemBarsAppearance();
        // 16 is the platform's APPEARANCE_LIGHT_NAVIGATION_BARS bit: appearance 24 gives true, and
        // 8 (light status bars only) gives false.
        return (systemBarsAppearance & 16) != 0;
    }
}
