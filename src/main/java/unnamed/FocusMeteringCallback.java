/*
 * Completes a focus-metering request once a capture result arrives that matches both the expected
 * flash mode and the request's tag.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class FocusMeteringCallback implements CaptureResultListener {
    public final FocusControl focusControl;
    public final long expectedTag;
    public final CaptureCompleter completer;

    public FocusMeteringCallback(FocusControl focusControl, long expectedTag, CaptureCompleter completer) {
        this.focusControl = focusControl;
        this.expectedTag = expectedTag;
        this.completer = completer;
    }

    @Override // unnamed.CaptureResultListener
    public final boolean isFocusMeteringDone(TotalCaptureResult totalCaptureResult) {
        // AE mode 5 is the external flash mode
        boolean z = totalCaptureResult.get(CaptureResult.CONTROL_AE_MODE).intValue() == 5;
        ExifTagChecker.isLoggable("FocusMeteringControl");
        if (z == this.focusControl.externalFlashAeMode && CaptureResults.matchesTag(totalCaptureResult, this.expectedTag)) {
            ExifTagChecker.isLoggable("FocusMeteringControl");
            this.completer.set(null);
            return true;
        }
        return false;
    }

}
