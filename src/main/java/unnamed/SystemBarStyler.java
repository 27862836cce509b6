/*
 * Makes the window draw behind the system bars, colours both bars, and sets light or dark bar
 * icons through a bar controller chosen by API level. setUp goes through applyStyle, which takes
 * each bar's dark or light colour from its flag. applySystemBars also makes a bar with style mode
 * 0 fully transparent and, on API 29 and up, turns the system contrast scrims on or off.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Lays the window out behind the system bars and colours them. OcrActivity picks the subclass for
 * the device's API level; each one calls setUp and then adjustCutoutMode.
 */
public class SystemBarStyler {
    /**
     * Forwards the arguments to applyStyle in the same order.
     */
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        applyStyle(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
    }

    /** Before API 28 there is no display cutout mode to set. */
    public void adjustCutoutMode(Window window) {
    }

    public void applyStyle(BarStyle statusBarColors, BarStyle navigationBarColors, Window window, View view, boolean statusBarMatchesSystem, boolean navigationBarMatchesSystem) {
        statusBarColors.getClass();
        navigationBarColors.getClass();
        window.getClass();
        view.getClass();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // A true flag picks the style's darkColor and false picks its lightColor.
        window.setStatusBarColor(statusBarMatchesSystem ? statusBarColors.darkColor : statusBarColors.lightColor);
        window.setNavigationBarColor(navigationBarMatchesSystem ? navigationBarColors.darkColor : navigationBarColors.lightColor);
        ValueHolder windowInsetsControllerCompat = new ValueHolder(view);
        // Uses the newest controller the running API level allows, from Sdk35 down to
        // BaseBarController below API 23.
        BarController sdk35BarController = Build.VERSION.SDK_INT >= 35 ? new Sdk35BarController(window, windowInsetsControllerCompat) : Build.VERSION.SDK_INT >= 30 ? new Sdk30BarController(window, windowInsetsControllerCompat) : Build.VERSION.SDK_INT >= 26 ? new Sdk26BarController(window, windowInsetsControllerCompat) : Build.VERSION.SDK_INT >= 23 ? new Sdk23BarController(window, windowInsetsControllerCompat) : new BaseBarController(window, windowInsetsControllerCompat);
        // Flags are inverted: a dark bar (true) gets light-bar appearance off, so its icons are
        // drawn light.
        sdk35BarController.setLightStatusBars(!statusBarMatchesSystem);
        sdk35BarController.setLightNavigationBars(!navigationBarMatchesSystem);
    }

    public void applySystemBars(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusDark, boolean navDark) {
        // Mode 0 marks a navigation bar that should be fully transparent.
        int navBg = navigationBarStyle.mode;

        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Colour 0 is fully transparent, so mode 0 ignores both style colours.
        window.setStatusBarColor(statusBarStyle.mode == 0 ? 0 : (statusDark ? statusBarStyle.darkColor : statusBarStyle.lightColor));

        window.setNavigationBarColor(navBg == 0 ? 0 : (navDark ? navigationBarStyle.darkColor : navigationBarStyle.lightColor));

        if (Build.VERSION.SDK_INT >= 29) {
            // The status bar keeps its colour as given, with no scrim added.
            window.setStatusBarContrastEnforced(false);

            // The navigation bar gets a system scrim only when it is transparent, keeping its
            // buttons readable over content.
            window.setNavigationBarContrastEnforced(navBg == 0);
        }

        ValueHolder holder = new ValueHolder(view);

        // Chosen by the same API-level thresholds as in applyStyle.
        BarController controller;
        if (Build.VERSION.SDK_INT >= 35) {
            controller = new Sdk35BarController(window, holder);
        } else if (Build.VERSION.SDK_INT >= 30) {
            controller = new Sdk30BarController(window, holder);
        } else if (Build.VERSION.SDK_INT >= 26) {
            controller = new Sdk26BarController(window, holder);
        } else if (Build.VERSION.SDK_INT >= 23) {
            controller = new Sdk23BarController(window, holder);
        } else {
            controller = new BaseBarController(window, holder);
        }

        // As in applyStyle, a dark bar gets light icons and a light bar gets dark ones.
        controller.setLightStatusBars(!statusDark);
        controller.setLightNavigationBars(!navDark);
    }
}
