/*
 * Opens a camera2 capture session from a session configuration and picks one of three CameraDevice
 * session kinds. The device and the callback handler come from base-class fields that the
 * constructor fills. The configuration is checked before any session is requested. A
 * CameraAccessException from the device is rethrown as CameraSessionException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;

import java.util.List;
import java.util.Objects;

public class CameraSessionCreator extends BaseCameraSessionCreator {
    @Override  // unnamed.BaseCameraSessionCreator
    public void createCaptureSession2(ConfigSupplier config) throws CameraSessionException {
        CameraDevice cameraDevice = (CameraDevice)this.device;
        CameraUtils.checkSessionConfig(cameraDevice, config);
        SessionConfigImpl sessionConfig = config.configuration;
        // The configuration's state callback is wrapped together with its executor, so session
        // events reach it through that executor.
        StateCallbackExecutorWrapper callback = new StateCallbackExecutorWrapper(sessionConfig.getExecutor(), sessionConfig.getStateCallback());
        List outputs = sessionConfig.getOutputConfigurations();
        // The params field is cast to CameraSessionCallback; the constructor passes it to the base
        // class in that role, and its handler receives the device's session callbacks.
        Handler handler = ((CameraSessionCallback)this.params).handler;
        InputConfigWrapper inputConfig = sessionConfig.getInputConfiguration();
        try {
            if(inputConfig == null) {
                // With no input configuration, session type 1 selects a constrained high-speed
                // session, which takes plain Surfaces rather than output configurations; any other
                // type gets a regular session.
                if(sessionConfig.getSessionType() == 1) {
                    cameraDevice.createConstrainedHighSpeedCaptureSession(CameraUtils.toSurfaces(outputs), callback, handler);
                    return;
                }
                cameraDevice.createCaptureSessionByOutputConfigurations(ConfigSupplier.toOutputConfigurations(outputs), callback, handler);
                return;
            }
            // When an input configuration is present, a reprocessable session is created instead;
            // requireNonNull throws NullPointerException if the wrapper holds no
            // InputConfiguration.
            InputConfiguration inputConfiguration = inputConfig.impl.configuration;
            Objects.requireNonNull(inputConfiguration);
            cameraDevice.createReprocessableCaptureSessionByConfigurations(inputConfiguration, ConfigSupplier.toOutputConfigurations(outputs), callback, handler);
        }
        catch(CameraAccessException e) {
            throw new CameraSessionException(e);
        }
    }

    public CameraSessionCreator(CameraDevice device, CameraSessionCallback callback) {
        super(device, callback);
    }
}
