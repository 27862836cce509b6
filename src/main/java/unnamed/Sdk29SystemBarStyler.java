package unnamed;

import android.view.View;
import android.view.Window;

/** API 29 and up: bar contrast can be set, so the style goes through applySystemBars. */
public class Sdk29SystemBarStyler extends Sdk28SystemBarStyler {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        applySystemBars(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
    }
}
