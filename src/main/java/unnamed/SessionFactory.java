/*
 * Contract for building an IntTriple from an app context, a storage directory and a SessionConfig.
 */
package unnamed;

import android.content.Context;

public interface SessionFactory {
    IntTriple create(Context appContext, String storageDirectory, SessionConfig encryptionConfig);
}
