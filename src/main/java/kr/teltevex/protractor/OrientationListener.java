/*
 * Turns raw sensor events into two angles, pitch and roll, for the controller's RulerView,
 * choosing the computation on every event from the controller's sensorKind and magneticMode. Kind
 * 4 either copies orientation-sensor angles or derives them from clamped accelerometer components
 * with trimmed-mean filtering, then calls setAngles. Other kinds either fuse accelerometer and
 * magnetometer through a rotation matrix with smoothing, offset and scaleAngle and call
 * updateAngles, or use the accelerometer alone with filtering, offset and scaleAngle and call
 * setAnglesFlipped. The per-axis filters and smoothers keep state between events, with index 0 for
 * pitch and 1 for roll.
 */
package kr.teltevex.protractor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.Toast;

import app.consent.AngleSmoother;
import app.consent.TrimmedMeanFilter;

final class OrientationListener implements SensorEventListener {
    final InclinationSensor controller;
    float[] rotationMatrix;
    float[] remapMatrix;
    float[] inclinationMatrix;
    float[] accelValues;
    float[] magnetValues;
    /**
     * Set by each magnetic sample and cleared after a fused computation, so fused angles are
     * recomputed once per new magnetic reading.
     */
    boolean magnetReady;
    float[] orientation;
    float roll;
    float pitch;
    /**
     * Counts accelerometer events since the last magnetic sample; a large count means the
     * magnetometer has stopped reporting.
     */
    int magnetCount;
    /**
     * Taken at construction; the magnetic error check waits 2500 ms after it.
     */
    long startTime;
    /**
     * Set when the magnetic error fires, so the toast, vibration and unregistering happen at most
     * once.
     */
    boolean magnetError;
    TrimmedMeanFilter[] filters;
    AngleSmoother[] smoothers;

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (this.controller.sensorKind == 4) {
            // The framework may reuse the event's values array, so it is copied before being read
            // or clamped.
            this.accelValues = sensorEvent.values.clone();
            if (this.controller.magneticMode) {
                // Here the registered sensor is TYPE_ORIENTATION, whose values 1 and 2 are pitch
                // and roll in degrees.
                this.pitch = this.accelValues[1];
                this.roll = this.accelValues[2];
            } else {
                // x and y are clamped to about ±g so the acos arguments below stay within [-1, 1];
                // an argument out of that range would give NaN. z is not used.
                if (this.accelValues[0] <= -SensorManager.GRAVITY_EARTH) {
                    this.accelValues[0] = -9.806641f;
                } else if (this.accelValues[0] >= SensorManager.GRAVITY_EARTH) {
                    this.accelValues[0] = 9.806641f;
                }
                if (this.accelValues[1] <= -SensorManager.GRAVITY_EARTH) {
                    this.accelValues[1] = -9.806641f;
                } else if (this.accelValues[1] >= SensorManager.GRAVITY_EARTH) {
                    this.accelValues[1] = 9.806641f;
                }
                // The result is 90 minus acos(-y/g) in degrees: y = 0 gives 0, y = -4.9 gives
                // about 90 - 60 = 30, and y = -g gives 90.
                this.pitch = 90.0f - ((float) (Math.acos((-this.accelValues[1]) / SensorManager.GRAVITY_EARTH) / Math.PI * 180.0d));
                this.roll = 90.0f - ((float) (Math.acos(this.accelValues[0] / SensorManager.GRAVITY_EARTH) / Math.PI * 180.0d));
                this.pitch = this.filters[0].addSample(this.pitch);
                this.roll = this.filters[1].addSample(this.roll);
            }
            // Readings within ±0.08 degrees snap to exactly 0, so a level device shows 0.
            if (this.pitch > -0.08f && this.pitch < 0.08f) {
                this.pitch = 0.0f;
            }
            if (this.roll > -0.08f && this.roll < 0.08f) {
                this.roll = 0.0f;
            }
            this.controller.rulerView.setAngles(this.pitch, this.roll);
        } else {
            if (this.controller.magneticMode) {
                if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    this.accelValues = sensorEvent.values.clone();
                    this.magnetCount++;
                    // More than 250 accelerometer events with no magnetic sample between them, at
                    // least 2500 ms after construction, counts as a failed magnetometer.
                    if (this.magnetCount > 250 && !this.magnetError && System.currentTimeMillis() - this.startTime >= 2500) {
                        Context context = this.controller.context;
                        String message = this.controller.context.getString(R.string.magnetic_sensor_error);
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        Util.vibrate(150, context);
                        // Unregisters the controller's listener, which is this object, from every
                        // sensor; the controller's sensorManager is left set.
                        if (this.controller.sensorManager != null && this.controller.listener != null) {
                            if (this.controller.accelSensor != null) {
                                this.controller.sensorManager.unregisterListener(this.controller.listener, this.controller.accelSensor);
                            }
                            if (this.controller.magnetSensor != null) {
                                this.controller.sensorManager.unregisterListener(this.controller.listener, this.controller.magnetSensor);
                            }
                            if (this.controller.rotationSensor != null) {
                                this.controller.sensorManager.unregisterListener(this.controller.listener, this.controller.rotationSensor);
                            }
                            this.controller.sensorManager.unregisterListener(this.controller.listener);
                        }
                        this.magnetError = true;
                    }
                } else if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    this.magnetValues = sensorEvent.values.clone();
                    this.magnetReady = true;
                    // A fresh magnetic reading resets the failure count.
                    this.magnetCount = 0;
                }
                // Both arrays start zero-filled, so the null checks pass from the start;
                // magnetReady is what limits computing to new magnetic samples.
                if (this.magnetValues != null && this.accelValues != null && this.magnetReady) {
                    SensorManager.getRotationMatrix(this.rotationMatrix, this.inclinationMatrix, this.accelValues, this.magnetValues);
                    // Remaps the world frame with device X and Z as the axes, the remap used for a
                    // device held upright.
                    SensorManager.remapCoordinateSystem(this.rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, this.remapMatrix);
                    SensorManager.getOrientation(this.remapMatrix, this.orientation);
                    // orientation[1] and [2] are pitch and roll in radians. A pitch of 0 rad gives
                    // 90, which scaleAngle with threshold 89.5 turns into 90 + 0.5*90/90.5 ≈
                    // 90.50.
                    this.pitch = 90.0f - ((float) Math.toDegrees(this.orientation[1]));
                    this.roll = ((float) Math.toDegrees(this.orientation[2])) + 90.0f;
                    // Here the offset comes off roll only, before smoothing.
                    this.roll -= this.controller.offset;
                    this.pitch = this.smoothers[0].smooth(this.pitch);
                    this.roll = this.smoothers[1].smooth(this.roll);
                    this.pitch = InclinationSensor.scaleAngle(this.controller, this.pitch);
                    this.controller.rulerView.updateAngles(this.pitch, this.roll);
                    this.controller.rulerView.postInvalidate();
                    this.magnetReady = false;
                }
                // The return makes events that computed nothing skip the postInvalidate at the
                // end; a computed update has already invalidated above.
                return;
            } else {
                this.accelValues = sensorEvent.values.clone();
                if (this.accelValues[0] <= -SensorManager.GRAVITY_EARTH) {
                    this.accelValues[0] = -9.806641f;
                } else if (this.accelValues[0] >= SensorManager.GRAVITY_EARTH) {
                    this.accelValues[0] = 9.806641f;
                }
                if (this.accelValues[1] <= -SensorManager.GRAVITY_EARTH) {
                    this.accelValues[1] = -9.806641f;
                } else if (this.accelValues[1] >= SensorManager.GRAVITY_EARTH) {
                    this.accelValues[1] = 9.806641f;
                }
                // The result is acos(-x/g) in degrees minus 90: x = 0 gives 0, x = -g gives -90,
                // and x = g gives 90.
                this.pitch = (float) (Math.acos((-this.accelValues[0]) / SensorManager.GRAVITY_EARTH) / Math.PI * 180.0d);
                this.pitch -= 90.0f;
                this.roll = 90.0f - ((float) (Math.acos(this.accelValues[1] / SensorManager.GRAVITY_EARTH) / Math.PI * 180.0d));
                // The offset comes off roll before filtering, and scaleAngle applies to pitch
                // after filtering. Negative pitch scales through its first branch, so -45 becomes
                // about -45.25.
                this.roll -= this.controller.offset;
                this.pitch = this.filters[0].addSample(this.pitch);
                this.roll = this.filters[1].addSample(this.roll);
                this.pitch = InclinationSensor.scaleAngle(this.controller, this.pitch);
                // The dead zone is applied after scaling, so it acts on the value that is
                // displayed.
                if (this.roll > -0.08f && this.roll < 0.08f) {
                    this.roll = 0.0f;
                }
                if (this.pitch > -0.08f && this.pitch < 0.08f) {
                    this.pitch = 0.0f;
                }
                this.controller.rulerView.setAnglesFlipped(this.pitch, this.roll);
            }
        }
        // Reached by both kind 4 paths and by the accelerometer-only path.
        this.controller.rulerView.postInvalidate();
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Buffers are allocated once and reused. The 3x3 matrices are held as 9-element arrays, the
     * form getRotationMatrix and remapCoordinateSystem accept.
     */
    OrientationListener(InclinationSensor inclinationSensor) {
        this.controller = inclinationSensor;
        this.rotationMatrix = new float[9];
        this.remapMatrix = new float[9];
        this.inclinationMatrix = new float[9];
        this.accelValues = new float[3];
        this.magnetValues = new float[3];
        this.magnetReady = false;
        this.orientation = new float[3];
        this.roll = 0.0f;
        this.pitch = 0.0f;
        this.magnetCount = 0;
        this.startTime = System.currentTimeMillis();
        this.magnetError = false;
        this.filters = new TrimmedMeanFilter[]{new TrimmedMeanFilter(), new TrimmedMeanFilter()};
        this.smoothers = new AngleSmoother[]{new AngleSmoother(), new AngleSmoother()};
    }
}
