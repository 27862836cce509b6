/*
 * Routes messages posted to an Android Handler into a BarcodeView, and the mode chosen at
 * construction decides which group of message ids is handled. In mode 0 a decoded result stops the
 * camera feedback, finishes any active pending operation and posts the result to the camera
 * manager's handler; possible result points are added to the viewfinder. Any other mode handles
 * camera events. A preview-size message derives the framing rectangles from the preview and
 * container sizes, a camera error is forwarded to the listener, and a closed message notifies it.
 * Returning false tells the Handler the message was not consumed.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.List;

public final class BarcodeMessageHandler implements Handler.Callback {
    /**
     * 0 selects decode-result handling; every other value selects camera-event handling.
     */
    public final int mode;
    public final BarcodeView view;

    public BarcodeMessageHandler(BarcodeView barcodeView, int i) {
        this.mode = i;
        this.view = barcodeView;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.mode) {
            case 0: {
                BarcodeView barcodeView = this.view;
                int i = message.what;
                if (i == ScannerIds.zxing_decode_succeeded) {
                    DecodeResult decodeResult = (DecodeResult) message.obj;
                    if (decodeResult != null) {
                        ConfigCallback configCallback = barcodeView.z0;
                        // Results are delivered only while a callback is registered and y0 is not
                        // 1.
                        if (configCallback != null && barcodeView.y0 != 1) {
                            NetworkMonitor barcodeResultConfig = (NetworkMonitor) configCallback.delegate;
                            CameraManager cameraManager = (CameraManager) barcodeResultConfig.target;
                            cameraManager.feedback.controller.stop();
                            PendingOperation pendingOperation = cameraManager.pendingOperation;
                            // Testing active and calling finish under the operation's monitor
                            // keeps another thread holding that monitor from changing it between
                            // the two steps.
                            synchronized (pendingOperation) {
                                if (pendingOperation.active) {
                                    pendingOperation.finish();
                                }
                            }
                            ((CameraManager) barcodeResultConfig.target).handler.post(new ActionRunnable2(12, barcodeResultConfig, decodeResult));
                            // When y0 is 2, this single result switches the view to 1 and drops
                            // the callback, so the check above ignores later results.
                            if (barcodeView.y0 == 2) {
                                barcodeView.y0 = 1;
                                barcodeView.z0 = null;
                                barcodeView.j();
                            }
                        }
                    }
                } else if (i != ScannerIds.zxing_decode_failed) {
                    if (i != ScannerIds.zxing_possible_result_points) {
                        return false;
                    }
                    List list = (List) message.obj;
                    ConfigCallback configCallback2 = barcodeView.z0;
                    if (configCallback2 != null && barcodeView.y0 != 1) {
                        for (ResultPoint resultPoint : (List<ResultPoint>) list) {
                            ViewfinderView viewfinderView = ((DecoratedBarcodeView) configCallback2.container).b;
                            // At most 20 possible result points are kept
                            if (viewfinderView.g.size() < 20) {
                                viewfinderView.g.add(resultPoint);
                            }
                        }
                    }
                }
                return true;
            }
            default: {
                BarcodeView barcodeView2 = this.view;
                ScannerListener scannerListener = barcodeView2.w0;
                int what = message.what;
                // The new preview size is stored first, and framing is computed only once the
                // container size t is also known.
                if (what == ScannerIds.zxing_prewiew_size_ready) {
                    PreviewSize previewSize = (PreviewSize) message.obj;
                    barcodeView2.u = previewSize;
                    PreviewSize previewSize2 = barcodeView2.t;
                    if (previewSize2 != null) {
                        if (previewSize != null) {
                            DisplayConfig scalingConfig = barcodeView2.n;
                            if (scalingConfig != null) {
                                int i2 = previewSize.width;
                                int i3 = previewSize.height;
                                int i4 = previewSize2.width;
                                int i5 = previewSize2.height;
                                // The strategy maps the preview into the viewfinder size, giving
                                // the on-screen preview rect w. If the result has no positive
                                // width or height, w and the framing rects keep their old values.
                                Rect rect = ((ScalingStrategy) scalingConfig.strategy).scalePreview(previewSize, (PreviewSize) scalingConfig.viewfinderSize);
                                if (rect.width() > 0 && rect.height() > 0) {
                                    barcodeView2.w = rect;
                                    // The framing rect n0 starts as w clipped to the container
                                    // bounds (0, 0, t.width, t.height).
                                    Rect rect2 = new Rect(0, 0, i4, i5);
                                    Rect rect3 = barcodeView2.w;
                                    Rect rect4 = new Rect(rect2);
                                    rect4.intersect(rect3);
                                    if (barcodeView2.p0 != null) {
                                        // With a fixed framing size p0, the clipped rect is shrunk
                                        // evenly toward that size and never grown. For example,
                                        // width 1000 with p0.a 600 insets 200 per side, while p0.a
                                        // 1200 gives max(0, -100) = 0.
                                        rect4.inset(Math.max(0, (rect4.width() - barcodeView2.p0.a) / 2), Math.max(0, (rect4.height() - barcodeView2.p0.b) / 2));
                                    } else {
                                        // Otherwise a margin of fraction q0 of the shorter side is
                                        // cut from each edge, and a tall result is trimmed top and
                                        // bottom to a square. For example, 800x1200 with q0 0.1
                                        // insets 80 to give 640x1040, then insets (1040-640)/2 =
                                        // 200 to give 640x640.
                                        int min = (int) Math.min(((float) rect4.width()) * barcodeView2.q0, ((float) rect4.height()) * barcodeView2.q0);
                                        rect4.inset(min, min);
                                        if (rect4.height() > rect4.width()) {
                                            rect4.inset(0, (rect4.height() - rect4.width()) / 2);
                                        }
                                    }
                                    barcodeView2.n0 = rect4;
                                    // o0 is n0 in preview pixels: the rect is shifted so w's
                                    // corner is the origin, then x is scaled by preview width over
                                    // w.width and y by preview height over w.height. For example,
                                    // left 200 in a 1000-wide w with a 500-wide preview becomes
                                    // 100; integer division truncates.
                                    Rect rect5 = new Rect(barcodeView2.n0);
                                    Rect rect6 = barcodeView2.w;
                                    rect5.offset(-rect6.left, -rect6.top);
                                    barcodeView2.o0 = new Rect((rect5.left * i2) / barcodeView2.w.width(), (rect5.top * i3) / barcodeView2.w.height(), (rect5.right * i2) / barcodeView2.w.width(), (rect5.bottom * i3) / barcodeView2.w.height());
                                    // A framing rect that scales to zero area in preview pixels is
                                    // discarded instead of reported, so onPreviewSized fires only
                                    // for a usable rect.
                                    if ((barcodeView2.o0.width() <= 0 || barcodeView2.o0.height() <= 0) ? false : true) {
                                        scannerListener.onPreviewSized();
                                    } else {
                                        barcodeView2.o0 = null;
                                        barcodeView2.n0 = null;
                                    }
                                }
                                // Layout is requested and g() runs whenever a scaling config
                                // exists, even when the strategy rect was rejected.
                                barcodeView2.requestLayout();
                                barcodeView2.g();
                                return true;
                            }
                        }
                        // Reached when the message carried no size or no scaling config n is set;
                        // all derived rects are cleared and the message is reported as not
                        // handled.
                        barcodeView2.o0 = null;
                        barcodeView2.n0 = null;
                        barcodeView2.w = null;
                        Errors.report("containerSize or previewSize is not set yet");
                        return false;
                    }
                    // Without a container size t, only u changes and nothing is derived yet.
                    return true;
                }
                if (what == ScannerIds.zxing_camera_error) {
                    Exception exception = (Exception) message.obj;
                    // The exception reaches the listener only when a is set, and c() runs first.
                    if (barcodeView2.a != null) {
                        barcodeView2.c();
                        scannerListener.onCameraError(exception);
                    }
                } else if (what == ScannerIds.zxing_camera_closed) {
                    scannerListener.onCameraClosed();
                }
                // Camera-error and closed messages, like unknown ids, return false, so the
                // Handler's own handleMessage still runs.
                return false;
            }
        }
    }
}
