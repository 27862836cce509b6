/*
 * Static helpers that switch light status bar and light navigation bar appearance on a
 * WindowInsetsController, plus a reader for the SDK extension version of API level 30.
 */
package unnamed;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class WindowInsetsControllerApi30 {
  public static int getSdkExtensionVersion() {
    return SdkExtensions.getExtensionVersion(30);
  }
  
  public static void setLightStatusBars(WindowInsetsController paramWindowInsetsController) {
    // setSystemBarsAppearance takes the new value, then a mask: passing one bit as both sets it,
    // passing 0 with that bit clears it, and bits outside the mask stay unchanged.
    paramWindowInsetsController.setSystemBarsAppearance(8, 8);
  }
  
  public static void clearLightStatusBars(WindowInsetsController paramWindowInsetsController) {
    paramWindowInsetsController.setSystemBarsAppearance(0, 8);
  }
  
  public static void setLightNavigationBars(WindowInsetsController paramWindowInsetsController) {
    paramWindowInsetsController.setSystemBarsAppearance(16, 16);
  }
  
  public static void clearLightNavigationBars(WindowInsetsController paramWindowInsetsController) {
    paramWindowInsetsController.setSystemBarsAppearance(0, 16);
  }
}
