/*
 * Drives the main screen through Robolectric and checks what the ruler view draws, says and plays
 * in answer to touches, accelerometer readings and saved settings. Each test builds
 * SmartProtractor through main() with a ruler kind. It then feeds in synthetic sensor events
 * through the shadow SensorManager, or MotionEvents sent straight into RulerView. Finally it reads
 * back the drawn texts, the snackbar, the played sounds, the prefs or the registered listeners.
 * Sensors are added to the shadow manager before main(), so the screen finds them when it starts
 * and tilt() finds a default accelerometer.
 */
package kr.teltevex.protractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RulerTest extends ProtractorTest {
    /**
     * Standard gravity in m/s²; tilt() splits it over the x and y axes.
     */
    static final float G = 9.80665f;

    SensorManager sensors() {
        return (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    }

    void addSensor(int type) {
        // Registers a fake sensor of this type with the shadow manager; without it
        // getDefaultSensor in tilt() has no accelerometer to name.
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(type));
    }

    /** An accelerometer reading of a phone tilted by pitch and roll, as OrientationListener reads them. */
    void tilt(float pitch, float roll) {
        // cos(pitch + 90°) is −sin(pitch), so x = G·sin(pitch), y = G·sin(roll) and z = 0; for
        // pitch 0 and roll 30 that gives x = 0 and y ≈ 4.90.
        float[] values = {(float) (-G * Math.cos(Math.toRadians(pitch + 90))), (float) (G * Math.cos(Math.toRadians(90 - roll))), 0};
        SensorEvent event = SensorEventBuilder.newBuilder(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER), values).build();
        // Delivers the event only to listeners registered with the shadow manager at this moment,
        // so a paused screen that has unregistered gets nothing.
        shadowOf(sensors()).sendSensorEventToListeners(event);
    }

    static void touch(RulerView view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; dispatchTouchEvent routes the event
        // through the view's own touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static String snackbar(Activity activity) {
        // Runs posted main-thread work first, so the snackbar is on screen before its text view is
        // looked up.
        ShadowLooper.idleMainLooper();
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    static boolean played(SmartProtractor activity, int sound) {
        // Asks the shadow of the activity's SoundPool whether this raw resource was played at any
        // point, not only by the latest action.
        return shadowOf(activity.soundPlayer.soundPool).wasResourcePlayed(sound);
    }

    @Test
    public void oneFingerGivesTheAngleToTheCentreLineAndItsSupplement() {
        RulerView ruler = main("1").get().rulerView;
        drawn(ruler);
        float centerX = ruler.getWidth() / 2f;
        // The press lands 100 px left of and 100 px below this centre, so the line to it lies 45°
        // off the vertical; 135° is its supplement.
        float centerY = Util.getStatusBarHeight(app) / 4;
        touch(ruler, MotionEvent.ACTION_DOWN, centerX - 100, centerY + 100);
        List<String> texts = drawn(ruler);
        // The first check uses U+02DA, the ring above, and the next two use the degree sign
        // U+00B0, so both glyphs are expected among the drawn texts; on failure the list is
        // printed.
        assertTrue(texts.toString(), texts.contains("45.0\u02da"));
        assertTrue(texts.contains("45.0°"));
        assertTrue(texts.contains("135.0°"));
    }

    @Test
    public void twoFingersApartGiveTheAngleBetweenThemWithItsArc() {
        RulerView ruler = main("1").get().rulerView;
        drawn(ruler);
        float centerX = ruler.getWidth() / 2f;
        // Both fingers sit 100 px below the centre, one 100 px left and one 100 px right, so each
        // is 45° off the vertical and they are 90° apart, which drawn() reports as "arc 90".
        float y = Util.getStatusBarHeight(app) / 4 + 100;
        ruler.dispatchTouchEvent(twoFingers(centerX - 100, y, centerX + 100, y));
        List<String> texts = drawn(ruler);
        assertTrue(texts.toString(), texts.contains("90.0\u02da"));
        assertTrue(texts.contains("arc 90"));

        // The second finger moves to 5 px from the first, down from the earlier 200 px gap.
        ruler.dispatchTouchEvent(twoFingers(centerX - 100, y, centerX - 95, y));
        assertFalse("fingers close together are one touch", drawn(ruler).contains("arc 90"));
    }

    static MotionEvent twoFingers(float x0, float y0, float x1, float y1) {
        // Pointer ids must differ: the first keeps the default id 0 and the second gets 1.
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        // A single ACTION_MOVE carrying both pointers, with no down events before it; the trailing
        // arguments are meta and button state, x and y precision of 1, and zero device id, edge
        // flags, source and flags.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void tiltIsReadFromTheSensorAndHeldWhileTouched() {
        addSensor(Sensor.TYPE_ACCELEROMETER);
        ActivityController<SmartProtractor> controller = main("2");
        RulerView ruler = controller.get().rulerView;
        tilt(0, 30);
        assertTrue(drawn(ruler).contains("30.0\u02da"));

        // While a finger is down, the 45° reading that follows must not replace the shown 30°.
        touch(ruler, MotionEvent.ACTION_DOWN, ruler.getWidth() / 2f, ruler.getHeight() / 2f);
        tilt(0, 45);
        assertTrue("holding", drawn(ruler).contains("30.0\u02da"));
        touch(ruler, MotionEvent.ACTION_UP, ruler.getWidth() / 2f, ruler.getHeight() / 2f);
        // A fresh reading is sent after the finger lifts; the test expects only a reading that
        // arrives after release to show.
        tilt(0, 45);
        assertTrue(drawn(ruler).contains("45.0\u02da"));

        controller.pause();
        assertTrue(shadowOf(sensors()).getListeners().isEmpty());
    }

    @Test
    public void theZeroButtonSetsTheRollOffsetOnlyWhenUpright() {
        addSensor(Sensor.TYPE_ACCELEROMETER);
        SmartProtractor activity = main("2").get();
        // Lets startup work posted on the main looper run before the view's private fields are
        // read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RulerView ruler = activity.rulerView;
        tilt(0, 30);
        drawn(ruler);
        // One layout unit in pixels, unitSize times scale; the zero button's position below is
        // derived from it.
        float unit = (float) ReflectionHelpers.getField(ruler, "unitSize") * (float) ReflectionHelpers.getField(ruler, "scale");
        Bitmap zero = ReflectionHelpers.getField(ruler, "zeroBitmap");
        int bottomInset = ReflectionHelpers.getField(ruler, "bottomInset");
        // x and y are the centre of a zeroBitmap-sized box whose right edge is 3 units in from the
        // view's right and whose bottom is 2 units above the bottom inset; the test relies on the
        // zero button lying there.
        float x = ruler.getWidth() - 3 * unit - zero.getWidth() / 2f;
        float y = ruler.getHeight() - bottomInset - 2 * unit - zero.getHeight() / 2f;

        // At pitch 0 the press is refused: the message carries the pitch and tick3 plays.
        touch(ruler, MotionEvent.ACTION_DOWN, x, y);
        assertEquals(app.getString(R.string.noerect_msg) + " (Pitch=0.0\u02da)", snackbar(activity));
        assertTrue(played(activity, R.raw.tick3));

        // Pitch 70 is accepted, and the current roll of 30 is saved as the string "30.0".
        tilt(70, 30);
        touch(ruler, MotionEvent.ACTION_DOWN, x, y);
        assertEquals(app.getString(R.string.roll_zero_ok) + " (30.0\u02da)", snackbar(activity));
        assertEquals("30.0", prefs.getString("roll0_protractor", null));

        // A new screen reads the saved offset, so a roll of 30 minus an offset of 30 draws 0.0˚.
        activity = main("2").get();
        tilt(0, 30);
        assertTrue("the offset outlives the screen", drawn(activity.rulerView).contains("0.0\u02da"));
    }

    @Test
    public void theToolbarsResetItemSetsTheOffsetBack() {
        prefs.edit().putString("roll0_protractor", "12.5").commit();
        SmartProtractor activity = main("2").get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Menu item id 1 is expected to write "0.0", to show the offset with two decimals and to
        // play the reset sound.
        shadowOf(activity).clickMenuItem(1);
        assertEquals("0.0", prefs.getString("roll0_protractor", null));
        assertEquals(app.getString(R.string.roll_zero_reset) + " (0.00)", snackbar(activity));
        assertTrue(played(activity, R.raw.reset));
    }

    @Test
    public void aSilentMagneticSensorIsReportedOnce() {
        // The magnetic settings are on and both sensors are registered, but tilt() sends only
        // accelerometer events, so the magnetic field never reports.
        prefs.edit().putString("devicewidth", "140").putBoolean("ismagnetic", true).putBoolean("isorient", true).commit();
        addSensor(Sensor.TYPE_ACCELEROMETER);
        addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        main("2");
        InclinationSensor controller = ReflectionHelpers.getStaticField(SmartProtractor.class, "sensorController");
        ((OrientationListener) controller.listener).startTime -= 2500;
        // With the listener's start time moved 2.5 s into the past, 260 readings must give exactly
        // one error toast, one 150 ms vibration and no listeners left.
        for (int i = 0; i < 260; i++) {
            tilt(0, 30);
        }
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.magnetic_sensor_error), ShadowToast.getTextOfLatestToast());
        assertEquals(150, shadowOf(app.getSystemService(android.os.Vibrator.class)).getMilliseconds());
        assertTrue(shadowOf(sensors()).getListeners().isEmpty());
    }

    @Test
    public void theTiltUnitFollowsTheSetting() {
        addSensor(Sensor.TYPE_ACCELEROMETER);
        ActivityController<SmartProtractor> controller = main("2");
        // Expected texts for tiltunit 0 to 4 at a roll of −30: degrees without the sign; percent,
        // where 100·tan 30° ≈ 57.7 shows as "57"; radians, 30·π/180 ≈ 0.5236; rise per 12 inches,
        // 12·tan 30° ≈ 6.93, whose nearest eighth is 6⅞; and the signed angle together with −60.
        String[][] shown = {{"30.0\u02da"}, {"57", " %"}, {"0.524", " rad"}, {"6\u215e", " / 12\""}, {"-30.0\u02da", "-60.0°"}};
        for (int unit = 0; unit < shown.length; unit++) {
            prefs.edit().putString("tiltunit", "" + unit).commit();
            // The test expects the new unit to be in force after a pause and resume.
            controller.pause().resume();
            tilt(0, -30);
            List<String> texts = drawn(controller.get().rulerView);
            for (String text : shown[unit]) {
                assertTrue(unit + ": " + texts, texts.contains(text));
            }
        }
        prefs.edit().putString("tiltunit", "1").commit();
        controller.pause().resume();
        // tan 90° has no finite value, so the percent unit must draw the infinity sign.
        tilt(0, 90);
        assertTrue("percent has no end upright", drawn(controller.get().rulerView).contains("\u221e"));
    }

    @Test
    public void soundsAreReleasedWithTheScreen() {
        ActivityController<SmartProtractor> controller = main("2");
        SoundPool sounds = controller.get().soundPlayer.soundPool;
        // Runs the screen's whole teardown; idling the looper lets posted work finish before the
        // SoundPool's private mState is checked.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, (int) ReflectionHelpers.getField(sounds, "mState"));
    }
}
