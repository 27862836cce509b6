/*
 * Opens a camera2 capture session on the device held by the base class, using a
 * SessionConfiguration unwrapped from the supplier, and rethrows any CameraAccessException as a
 * CameraSessionException so callers handle a single checked type.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.Objects;

public final class CameraCaptureSessionCreator extends CameraSessionCreator {

    public CameraCaptureSessionCreator(final CameraDevice cameraDevice, final CameraSessionCallback cameraSessionCallback) {
        super(cameraDevice, cameraSessionCallback);
    }

    @Override
    public final void createCaptureSession2(final ConfigSupplier configSupplier) throws CameraSessionException {
        // The unwrapped object is cast without a type check; a null result fails at requireNonNull
        // with a NullPointerException before createCaptureSession is called.
        final SessionConfiguration sessionConfiguration = (SessionConfiguration) configSupplier.delegate.unwrap();
        Objects.requireNonNull(sessionConfiguration);
        try {
            ((CameraDevice) cameraDevice).createCaptureSession(sessionConfiguration);
        } catch (CameraAccessException cameraAccessException) {
            throw new CameraSessionException(cameraAccessException);
        }
    }
}
