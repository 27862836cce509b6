/*
 * Marks a notification action as not requiring device authentication before it runs.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActionUtil {
    public static void disableAuthentication(final Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
