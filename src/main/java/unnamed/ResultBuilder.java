/*
 * Collects extras, flags and a Uri, then builds a ContentPayload.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ResultBuilder {
    void setExtras(Bundle extras);

    void setFlags(int flags);

    void setUri(Uri uri);

    ContentPayload build();
}
