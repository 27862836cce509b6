/*
 * Receives camera preview frames and hands them to a decoder thread. Both resolution and consumer
 * must be set before a frame is used. Each frame is wrapped with the preview size, the preview
 * format and the display rotation, and is marked flipped for a front-facing camera. It is posted
 * as a zxing_decode message only while the decoder thread is running, and null data, any runtime
 * failure or a missing resolution is reported through consumer.onPreviewError.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;

public final class CameraPreviewCallback implements Camera.PreviewCallback {
    public DecodeCallback consumer;
    public PreviewSize resolution;
    public final CameraInstance cameraConfig;

    public CameraPreviewCallback(CameraInstance cameraConfig) {
        this.cameraConfig = cameraConfig;
    }

    @Override
    public final void onPreviewFrame(byte[] bArr, Camera camera) {
        PreviewSize previewSize = this.resolution;
        DecodeCallback consumer1 = this.consumer;
        if (previewSize != null && consumer1 != null) {
            try {
                if (bArr == null) {
                    throw new NullPointerException("No preview data received");
                }
                LuminanceFrame frame = new LuminanceFrame(bArr, previewSize.width, previewSize.height, camera.getParameters().getPreviewFormat(), this.cameraConfig.displayRotation);
                int facing = this.cameraConfig.cameraInfo.facing;
                // Facing 1 is Camera.CameraInfo.CAMERA_FACING_FRONT, so frames from the front
                // camera are mirrored.
                if (facing == 1) {
                    frame.flipped = true;
                }
                // The running check and the message send both happen under the decoder's lock, so
                // no other code holding that lock can run between them.
                synchronized (((DecoderThread) consumer1.owner).lock) {
                    DecoderThread consumerTarget = (DecoderThread) consumer1.owner;
                    if (consumerTarget.running) {
                        ((Handler) consumerTarget.handler).obtainMessage(DecodeIds.zxing_decode, frame).sendToTarget();
                    }
                }
                return;
            } catch (RuntimeException e) {
                consumer1.onPreviewError();
                return;
            }
        }
        // Reached when the resolution or the consumer is null; with no consumer, the frame is
        // dropped silently.
        if (consumer1 != null) {
            new Exception("No resolution available");
            consumer1.onPreviewError();
        }
    }
}
