/*
 * Defers one callback until it is run, with the kind field choosing which receiver type and
 * payload the callback casts and forwards to. Kinds 0 and 1 report a capture event or EXIF data to
 * a capture listener. Kinds 2 and 3 relay the camera2 aborted-sequence and device-error callbacks
 * with the int code. Kinds 4 and 5 deliver an activity result or a failed intent-sender launch
 * through the result registry. Every other kind hands the code and payload to a launcher's
 * dispatcher.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

public final class CallbackDispatcher implements Runnable {
    /**
     * Selects the branch in run; every value above 5 takes the default branch.
     */
    public final int kind;
    public final Object receiver;
    /**
     * Passed through unchanged: a sequence id, an error code or a request code, depending on kind.
     */
    public final int code;
    public final Object payload;

    public CallbackDispatcher(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.receiver = obj;
        this.code = i;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        int code = this.code;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                ((CaptureListener) receiver).onCaptureEvent(code, (CaptureEvent) payload);
                return;
            case 1:
                ((CaptureListener) receiver).onExifDataReady(code, (ExifDataReader) payload);
                return;
            case 2:
                CaptureSessionHolder captureSessionHolder = (CaptureSessionHolder) receiver;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) payload;
                ((CameraCaptureSession.CaptureCallback) captureSessionHolder.callback).onCaptureSequenceAborted(cameraCaptureSession, code);
                return;
            case 3:
                DeviceHolder deviceHolder = (DeviceHolder) receiver;
                CameraDevice cameraDevice = (CameraDevice) payload;
                ((CameraDevice.StateCallback) deviceHolder.callback).onError(cameraDevice, code);
                return;
            case 4:
                // Delivers the result to a registered callback, or keeps it pending when none is set.
                ActivityResultRegistryImpl activityResultRegistryImpl = (ActivityResultRegistryImpl) receiver;
                Object result = ((o5) payload).a;
                // An unknown request code is ignored, so nothing is stored and no callback runs.
                String str = (String) activityResultRegistryImpl.requestCodeToKey.get(code);
                if (str != null) {
                    CallbackEntry callbackEntry = (CallbackEntry) activityResultRegistryImpl.keyToEntry.get(str);
                    if ((callbackEntry != null ? callbackEntry.callback : null) == null) {
                        activityResultRegistryImpl.pendingKeys.remove(str);
                        activityResultRegistryImpl.pendingResults.put(str, result);
                    } else {
                        ResultListener callback = callbackEntry.callback;
                        // The callback fires only while the key is still marked as launched.
                        // Removing the key makes a second delivery for it a no-op.
                        if (activityResultRegistryImpl.launchedKeys.remove(str)) {
                            callback.onResult(result);
                        }
                    }
                }
                return;
            case 5:
                ActivityResultRegistryImpl activityResultRegistryImpl2 = (ActivityResultRegistryImpl) receiver;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
                // The send failure becomes an intent-sender result with result code 0, the
                // canceled code, and the exception is carried as an extra.
                activityResultRegistryImpl2.dispatchResult(code, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            default:
                ((ActivityLauncher) receiver).dispatcher.dispatch(code, payload);
                return;
        }
    }

    /**
     * Assigns the same fields from a different argument order, for payloads typed as
     * AutoCloseable.
     */
    public CallbackDispatcher(Object obj, AutoCloseable autoCloseable, int i, int i2) {
        this.kind = i2;
        this.receiver = obj;
        this.payload = autoCloseable;
        this.code = i;
    }
}
