/*
 * Keeps the fresh_install and test_device flags, along with sdkPlatform, and passes all three with
 * every event it logs. The first constructor reads both flags from the app's private shared
 * preferences file. A missing key is written back through the store with a default value (true for
 * fresh_install, false for test_device), so later reads find it. The second constructor takes the
 * values directly and reads no preferences. Every log method casts host to EventLogger, so it
 * works only when host implements that type.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

public final class InAppMessagingPrefs {
    public final Object host;
    public boolean freshInstall;
    public boolean testDevice;
    public int sdkPlatform = 0;

    public InAppMessagingPrefs(PreferenceStore sdkCoreApplication) {
        host = sdkCoreApplication;
        FlagSource flagSource = sdkCoreApplication.flagSource;
        // ensureActive is called before applicationContext is read, and this happens again before
        // the second read below.
        flagSource.ensureActive();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = ((android.app.Application) flagSource.applicationContext).getSharedPreferences("com.google.firebase.inappmessaging", 0);
        if (prefs.contains("fresh_install")) {
            freshInstall = prefs.getBoolean("fresh_install", true);
        } else {
            // The default is saved through the store as well as kept in the field, so the next
            // construction takes the contains branch.
            sdkCoreApplication.putBoolean("fresh_install", true);
            freshInstall = true;
        }
        flagSource = sdkCoreApplication.flagSource;
        flagSource.ensureActive();
        prefs = ((android.app.Application) flagSource.applicationContext).getSharedPreferences("com.google.firebase.inappmessaging", 0);
        if (prefs.contains("test_device")) {
            testDevice = prefs.getBoolean("test_device", false);
        } else {
            sdkCoreApplication.putBoolean("test_device", false);
            testDevice = false;
        }

    }

    public void logEvent(String event) {
        ((EventLogger)host).log(sdkPlatform, testDevice, freshInstall, event, null, null, null);
    }

    public void logEventWithParam(Object param, String event) {
        ((EventLogger)host).log(sdkPlatform, testDevice, freshInstall, event, param, null, null);
    }

    public void logEventWithTwoParams(String event, Object first, Object second) {
        ((EventLogger)host).log(sdkPlatform, testDevice, freshInstall, event, first, second, null);
    }

    public void logEventWithThreeParams(String event, Object first, Object second, Object third) {
        ((EventLogger) host).log(sdkPlatform, testDevice, freshInstall, event, first, second, third);
    }

    public InAppMessagingPrefs(EventLogger capability, int sdkPlatform, boolean testDevice, boolean freshInstall) {
        this.host = capability;
        this.sdkPlatform = sdkPlatform;
        this.testDevice = testDevice;
        this.freshInstall = freshInstall;
    }
}
