/*
 * Turns each sensor reading into a task posted on handler, based on the first value of the event.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public final class OrientationSensorListener implements SensorEventListener {
    public CameraInstance listener;
    public Handler handler;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        Handler handler = this.handler;
        float f = sensorEvent.values[0];
        // The two thresholds leave a dead band: a reading of 30 posts true, 600 posts false, and
        // 200 posts nothing.
        if (f <= 45.0f) {
            handler.post(new LightLevelTask(this, true, 0));
        } else if (f >= 450.0f) {
            handler.post(new LightLevelTask(this, false, 0));
        }
    }
}
