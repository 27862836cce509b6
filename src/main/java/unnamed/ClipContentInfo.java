/*
 * Exposes a clip's data, source and flags, and converts them to a platform ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ClipContentInfo {

    ClipData getClipData();

    int getSource();

    int getFlags();

    ContentInfo toContentInfo();
}
