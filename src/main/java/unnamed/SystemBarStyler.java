package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarStyler extends ExifTagChecker {
    /**
     * A true flag picks the dark color and turns light appearance off for that bar. False picks
     * the light color and turns it on.
     */
    @Override // unnamed.ExifTagChecker
    public void applyStyle(SystemBarColors statusBarColors, SystemBarColors navigationBarColors, Window window, View view, boolean statusBarMatchesSystem, boolean navigationBarMatchesSystem) {
        statusBarColors.getClass();
        navigationBarColors.getClass();
        window.getClass();
        view.getClass();
        TextFieldUtils.setEdgeToEdge(window, false);
        window.setStatusBarColor(statusBarMatchesSystem ? statusBarColors.darkColor : statusBarColors.lightColor);
        window.setNavigationBarColor(navigationBarMatchesSystem ? navigationBarColors.darkColor : navigationBarColors.lightColor);
        ValueHolder windowInsetsControllerCompat = new ValueHolder(view);
        // Tried from the highest API level down, so each device gets the newest controller it
        // supports.
        DatePickerUtils sdk35BarController = Build.VERSION.SDK_INT >= 35 ? new Sdk35BarController(window, windowInsetsControllerCompat) : Build.VERSION.SDK_INT >= 30 ? new Sdk30BarController(window, windowInsetsControllerCompat) : Build.VERSION.SDK_INT >= 26 ? new Sdk26BarController(window, windowInsetsControllerCompat) : Build.VERSION.SDK_INT >= 23 ? new Sdk23BarController(window, windowInsetsControllerCompat) : new LegacyBarController(window, windowInsetsControllerCompat);
        sdk35BarController.setLightStatusBars(!statusBarMatchesSystem);
        sdk35BarController.setLightNavigationBars(!navigationBarMatchesSystem);
    }
}
