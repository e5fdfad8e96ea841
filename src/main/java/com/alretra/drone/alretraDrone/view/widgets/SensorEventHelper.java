/*
 * Turns rotation-vector events into a heading in degrees and passes it to a single callback,
 * throttled by the size of each change. The owner calls registerSensorListener to start and
 * unRegisterSensorListener to stop. Registering silently does nothing when the device has no
 * sensor manager or no rotation-vector sensor.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the phone's heading from its rotation-vector sensor and reports each change of at least
 * one degree: rotate is the angle a north-up view has to turn (the negative heading), compass the
 * heading itself (0..360, clockwise from north).
 */
public class SensorEventHelper implements SensorEventListener {

    public interface RotateCallBack {
        void viewRotate(float rotate, float compass);
    }

    private static final float MIN_CHANGE = 1f;

    private final SensorManager sensorManager;
    private final Sensor sensor;
    private final RotateCallBack callBack;
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    /**
     * NaN until the first reading, so the first event is always reported.
     */
    private float lastCompass = Float.NaN;

    public SensorEventHelper(Context context, RotateCallBack callBack) {
        this.callBack = callBack;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    public void registerSensorListener() {
        if (sensorManager != null && sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unRegisterSensorListener() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return;
        }
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        // orientation[0] is the azimuth in radians, from -π to π.
        SensorManager.getOrientation(rotationMatrix, orientation);
        float compass = (float) Math.toDegrees(orientation[0]);
        // Shifts the negative half into 180..360, e.g. -30° becomes 330°.
        if (compass < 0) {
            compass += 360;
        }
        // Compared without wrap-around, so a step across north such as 359.6 to 0.3 differs by
        // 359.3 and is reported.
        if (!Float.isNaN(lastCompass) && Math.abs(compass - lastCompass) < MIN_CHANGE) {
            return;
        }
        // Updated only when a change is reported, so a slow drift of under 1° per event keeps
        // adding up against the last reported value until it passes 1°.
        lastCompass = compass;
        if (callBack != null) {
            callBack.viewRotate(-compass, compass);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
