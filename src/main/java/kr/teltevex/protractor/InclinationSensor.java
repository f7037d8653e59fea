/*
 * Tilt measurement controller: setters configure it, start() picks and registers sensors for the
 * chosen mode, and OrientationListener turns each event into angles that it pushes into rulerView.
 * The listener reads this object's fields directly on every event (sensorKind, magneticMode,
 * offset, the sensor fields and sensorManager) and calls scaleAngle, so these are shared live
 * state rather than values captured at start(). setRulerView must be called before start(),
 * because every event dereferences rulerView. stop() unregisters the listener and drops the
 * SensorManager, and start() fetches it again.
 */
package kr.teltevex.protractor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public final class InclinationSensor {
    Context context;
    SensorManager sensorManager;
    RulerView rulerView;
    Sensor accelSensor;
    Sensor magnetSensor;
    /**
     * Holds the orientation sensor in sensorKind 4 magnetic mode and the accelerometer in the
     * non-magnetic mode of the other kinds.
     */
    Sensor rotationSensor;
    /**
     * 4 selects the two-axis path in both start() and the listener; any other value selects the
     * path that also applies offset and scaleAngle.
     */
    int sensorKind;
    boolean magneticMode;
    float offset;
    private float threshold;
    final SensorEventListener listener;

    /**
     * Piecewise linear remap: [0, threshold) stretches onto [0, 90) and [threshold, 180] onto [90,
     * 180], and negative angles scale by the first branch. With threshold 89.5, 45 becomes
     * 45*90/89.5 ≈ 45.25 and 100 becomes 90 + 10.5*90/90.5 ≈ 100.44. A threshold of 0 or 180
     * divides by zero and yields an infinite or NaN angle.
     */
    static float scaleAngle(InclinationSensor s, float angle) {
        if (angle < s.threshold) {
            angle = (angle * 90.0f) / s.threshold;
        } else {
            angle = 90.0f + (((angle - s.threshold) * 90.0f) / (180.0f - s.threshold));
        }
        return angle;
    }

    public final void setRulerView(RulerView rulerView) {
        this.rulerView = rulerView;
    }

    public final void setMagneticMode(boolean magneticMode) {
        this.magneticMode = magneticMode;
    }

    public final void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public final void setOffset(float offset) {
        this.offset = offset;
    }

    public final void setSensorKind(int sensorKind) {
        this.sensorKind = sensorKind;
    }

    /**
     * Every mode registers the same listener instance, so stop() can remove it whatever was
     * registered.
     */
    public final void start() {
        this.sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        if (this.sensorKind == 4) {
            if (this.magneticMode) {
                // TYPE_ORIENTATION delivers ready-made angles in degrees, which the listener uses
                // without filtering.
                List<Sensor> sensorList = this.sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
                if (sensorList.size() > 0) {
                    this.rotationSensor = sensorList.get(0);
                }
                if (this.rotationSensor != null) {
                    this.sensorManager.registerListener(this.listener, this.rotationSensor, SensorManager.SENSOR_DELAY_GAME);
                } else {
                    // With no orientation sensor, clearing magneticMode drops into the
                    // accelerometer block below, and the listener switches to its accelerometer
                    // computation as well.
                    this.magneticMode = false;
                }
            }
            if (!this.magneticMode) {
                List<Sensor> sensorList = this.sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
                if (sensorList.size() > 0) {
                    this.accelSensor = sensorList.get(0);
                }
                this.sensorManager.registerListener(this.listener, this.accelSensor, SensorManager.SENSOR_DELAY_GAME);
                return;
            }
            return;
        }
        // Other kinds fuse accelerometer and magnetometer, because the listener's
        // getRotationMatrix call needs both readings.
        if (this.magneticMode) {
            List<Sensor> accelList = this.sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
            if (accelList.size() > 0) {
                this.accelSensor = accelList.get(0);
            }
            List<Sensor> magnetList = this.sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
            if (magnetList.size() > 0) {
                this.magnetSensor = magnetList.get(0);
            }
            this.sensorManager.registerListener(this.listener, this.accelSensor, SensorManager.SENSOR_DELAY_UI);
            if (this.magnetSensor != null) {
                this.sensorManager.registerListener(this.listener, this.magnetSensor, SensorManager.SENSOR_DELAY_UI);
            } else {
                // Without a magnetometer the fused path could never run, so magneticMode is
                // cleared and the accelerometer is registered again through rotationSensor below.
                this.magneticMode = false;
            }
        }
        if (!this.magneticMode) {
            List<Sensor> sensorList = this.sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
            if (sensorList.size() > 0) {
                this.rotationSensor = sensorList.get(0);
            }
            // On this path the accelerometer is kept in rotationSensor rather than accelSensor.
            this.sensorManager.registerListener(this.listener, this.rotationSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * A second call does nothing, since sensorManager is null after the first. The final
     * unregister removes the listener from every sensor; the sensor fields themselves are kept.
     */
    public final void stop() {
        if (this.sensorManager != null && this.listener != null) {
            if (this.accelSensor != null) {
                this.sensorManager.unregisterListener(this.listener, this.accelSensor);
            }
            if (this.magnetSensor != null) {
                this.sensorManager.unregisterListener(this.listener, this.magnetSensor);
            }
            if (this.rotationSensor != null) {
                this.sensorManager.unregisterListener(this.listener, this.rotationSensor);
            }
            this.sensorManager.unregisterListener(this.listener);
        }
        if (this.sensorManager != null) {
            this.sensorManager = null;
        }
    }

    /**
     * The listener is created once here and reused by every start(). Its startTime, which gates
     * the magnetic error check, counts from this construction rather than from start().
     */
    public InclinationSensor(Context context) {
        this.sensorKind = 4;
        this.magneticMode = false;
        this.offset = 0.0f;
        this.threshold = 89.5f;
        this.listener = new OrientationListener(this);
        this.context = context;
    }
}
