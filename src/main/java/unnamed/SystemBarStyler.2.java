package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarStyler extends EdgeToEdgeStyler {
    @Override
    public void applySystemBars(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusDark, boolean navDark) {
        int navBg = navigationBarStyle.mode;

        // Content is laid out behind the system bars.
        TextFieldUtils.setDecorFitsSystemWindows(window, false);

        // Mode 0 gives a fully transparent bar; otherwise the dark or light color follows
        // statusDark.
        window.setStatusBarColor(statusBarStyle.mode == 0 ? 0 : (statusDark ? statusBarStyle.darkColor : statusBarStyle.lightColor));

        window.setNavigationBarColor(navBg == 0 ? 0 : (navDark ? navigationBarStyle.darkColor : navigationBarStyle.lightColor));

        WindowApi.configureStatusBar(window);

        // Contrast enforcement is on only for a transparent navigation bar, so its icons keep a
        // scrim behind them.
        window.setNavigationBarContrastEnforced(navBg == 0);

        ValueHolder holder = new ValueHolder(view);

        DatePickerUtils controller;
        // The controller is chosen from the newest API level down.
        if (Build.VERSION.SDK_INT >= 35) {
            controller = new Sdk35BarController(window, holder);
        } else if (Build.VERSION.SDK_INT >= 30) {
            controller = new Sdk30BarController(window, holder);
        } else if (Build.VERSION.SDK_INT >= 26) {
            controller = new Sdk26BarController(window, holder);
        } else if (Build.VERSION.SDK_INT >= 23) {
            controller = new Sdk23BarController(window, holder);
        } else {
            controller = new LegacyBarController(window, holder);
        }

        // Inverted: a dark bar background needs light-colored icons, so light bars are off.
        controller.setLightStatusBars(!statusDark);
        controller.setLightNavigationBars(!navDark);
    }
}
