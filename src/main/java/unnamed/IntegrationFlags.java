/*
 * Defines one boolean flag, defaulting to false, built once when the class loads from the content
 * URI that FlagUris returns.
 */
package unnamed;

import android.net.Uri;

public final class IntegrationFlags {

    public static final BooleanFlag disableFirebaseInstanceId;

    static {
        Uri uri = FlagUris.getContentUri();
        disableFirebaseInstanceId = new PendingOperation(uri, true, true).booleanFlag("measurement.integration.disable_firebase_instance_id", false);
    }
}
