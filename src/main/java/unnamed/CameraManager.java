/*
 * Sets up and tears down a barcode capture screen around a CaptureActivity and its
 * DecoratedBarcodeView. The constructor registers a ScannerListener on the inner barcode view and
 * creates the Handler, an IdleTimer wired to a CaptureCallback, and a PendingOperation, all bound
 * to this manager. closeAndFinish ends the activity at once when no camera is open, or otherwise
 * sets scanStopped. showErrorDialog reads that flag, together with finished and the activity's
 * finishing state, so no dialog appears once shutdown has begun.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class CameraManager {
    public final NetworkMonitor monitor;
    public final PendingOperation pendingOperation;
    public final DecoratedBarcodeView barcodeView;
    /**
     * Starts at -1 in the constructor; no code here changes it.
     */
    public int cameraId;
    public final IdleTimer helper;
    public final Handler handler;
    public final CaptureActivity activity;
    public boolean paused;
    public boolean active;
    public String lastText;
    public boolean closed;
    public boolean finished;
    /**
     * Set only by closeAndFinish when the camera is still open; showErrorDialog then refuses to
     * show a dialog.
     */
    public boolean scanStopped;
    public static final int NO_FLAGS = 0;

    public CameraManager(CaptureActivity activity, DecoratedBarcodeView barcodeView) {
        cameraId = -1;
        paused = false;
        active = true;
        lastText = "";
        finished = false;
        scanStopped = false;
        monitor = new NetworkMonitor(11, this);
        closed = false;
        this.activity = activity;
        this.barcodeView = barcodeView;
        // Adds the listener to the inner view's m collection, so scanner events from the view are
        // routed back into this manager.
        barcodeView.getBarcodeView().m.add(new ScannerListener(1, this));
        handler = new Handler();
        helper = new IdleTimer(activity, new CaptureCallback(this, NO_FLAGS));
        pendingOperation = new PendingOperation(activity);
    }

    public final void closeAndFinish() {
        DecoratedBarcodeView barcodeView = this.barcodeView;
        ScannerCamera cameraInstance = barcodeView.getBarcodeView().a;
        // Finish right away when the camera is already closed, otherwise wait for it to close
        if (cameraInstance == null || cameraInstance.cameraClosed) {
            activity.finish();
        } else {
            scanStopped = true;
        }
        // Runs in both branches: whether the activity finished immediately or is waiting for the
        // camera, the barcode view is told to stop and the idle timer is cancelled.
        barcodeView.a.c();
        helper.cancel();
    }

    public final void showErrorDialog(String msg) {
        CaptureActivity activity;
        activity = this.activity;
        // Showing a dialog on a finishing activity or during shutdown is skipped entirely; the
        // message is dropped, not queued.
        if (activity.isFinishing() || finished || scanStopped) {
            return;
        }
        // An empty message is replaced by the library's camera framework bug text, so the dialog
        // never shows a blank body.
        if (msg.isEmpty()) {
            msg = activity.getString(ZxingStrings.zxing_msg_camera_framework_bug);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(ZxingStrings.zxing_app_name));
        AlertDialog.Builder message = builder.setMessage(msg);
        message.setPositiveButton(ZxingStrings.zxing_button_ok, new DialogOkListener(this));
        message.setOnCancelListener(new DismissListener(NO_FLAGS, this));
        message.show();
    }
}
