/*
 * Turns device quirk lists into two public boolean flags, and the integer passed to the
 * constructor chooses which quirks feed each flag. Type 1 sets only the flash flag, from the
 * passed list. Type 2 reads both flags from the passed list. Any other type takes the flash flag
 * from the passed list and the AE-mode flag from the static DeviceQuirkRegistry.QUIRKS.
 * useAeModeWorkaround is not final, so it can be reassigned after construction.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Iterator;

public final class CameraQuirkFlags {
    public boolean useAeModeWorkaround;
    public final boolean useFlashWorkaround;

    // type selects which group of quirks the two flags are read from
    public CameraQuirkFlags(QuirkList quirks, int type) {
        switch (type) {
            case 1:
                // Type 1 leaves the AE-mode flag false whatever the list holds.
                this.useAeModeWorkaround = false;
                this.useFlashWorkaround = quirks.get(
                        AutoFlashUnderExposedQuirk.class) != null;
                return;
            case 2: {
                // getClass() works as a null check here, so a null list throws
                // NullPointerException before any quirk is read.
                quirks.getClass();
                ArrayList<DeviceQuirk> arrayList = new ArrayList<>();
                Iterator iterator = quirks.all.iterator();
                while (iterator.hasNext()) {
                    DeviceQuirk quirk = (DeviceQuirk) iterator.next();
                    // isAssignableFrom also keeps subclasses of CaptureIntentPreviewQuirk, not
                    // only exact instances.
                    if (CaptureIntentPreviewQuirk.class.isAssignableFrom(quirk.getClass())) {
                        arrayList.add(quirk);
                    }
                }
                boolean z2 = false;
                // The flag becomes true at the first collected quirk whose a() returns true. It
                // stays false when no quirk matched, because the loop then has nothing to check.
                for (DeviceQuirk quirk : arrayList) {
                    if (((CaptureIntentPreviewQuirk) quirk).a()) {
                        z2 = true;
                        break;
                    }
                }
                this.useFlashWorkaround = z2;
                this.useAeModeWorkaround = quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                return;
            }
            default:
                this.useFlashWorkaround = quirks.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                // Unlike the other cases, this reads the static registry rather than the list
                // passed in.
                this.useAeModeWorkaround = DeviceQuirkRegistry.QUIRKS.get(
                        CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }
}
