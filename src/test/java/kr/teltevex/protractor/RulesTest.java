/*
 * Checks the helper rules the screens rest on: the model lookup in ScreenSize, pitch scaling in
 * InclinationSensor, the two sample smoothers, and the camera preview and zoom helpers. Each test
 * builds its helper directly against Robolectric's shadow Build, package manager and Camera, not
 * through the main screen, and compares worked values.
 */
package kr.teltevex.protractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import app.camera.CameraFocusController;
import app.camera.CameraHelper;
import app.consent.AngleSmoother;
import app.consent.ScreenSize;
import app.consent.TrimmedMeanFilter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The rules the jobs rest on. */
public class RulesTest extends ProtractorTest {
    /**
     * Sets Build.MODEL before constructing ScreenSize, so each call sees the model just set.
     */
    private ScreenSize screen(String model) {
        ShadowBuild.setModel(model);
        return new ScreenSize(app);
    }

    @Test
    public void screenSizeLooksTheModelUp() {
        ScreenSize phone = screen("SM-G981U1");
        assertEquals(130.5f, phone.getWidthMm(), 0);
        assertEquals(90.0f, phone.getPitch90(), 0);
        assertFalse(phone.isLargeScreen());

        ScreenSize tablet = screen("SM-T870");
        assertEquals(237.0f, tablet.getWidthMm(), 0);
        assertEquals(91.0f, tablet.getPitch90(), 0);
        assertFalse("tablet prefixes are never large", tablet.isLargeScreen());
        assertTrue("wide and unprefixed", screen("SAMSUNG-SM-T377A").isLargeScreen());
        assertFalse("no context", new ScreenSize(null).isLargeScreen());

        // An unlisted model falls back to a width of −1 and a pitch90 of 89.5; whether it counts
        // as large then depends on the configuration, which setQualifiers switches to the xlarge
        // size class.
        ScreenSize unlisted = screen("unlisted");
        assertEquals(-1f, unlisted.getWidthMm(), 0);
        assertEquals(89.5f, unlisted.getPitch90(), 0);
        assertFalse(unlisted.isLargeScreen());
        RuntimeEnvironment.setQualifiers("xlarge");
        assertTrue("an unlisted model follows the screen's size class", screen("unlisted").isLargeScreen());
    }

    @Test
    public void theCompassListsOverrideTheFeatureBothWays() {
        assertFalse(screen("unlisted").hasCompass());
        assertTrue(screen("KFAPWA").hasCompass());
        // The compass feature stays set for the rest of this test; the unlisted model then follows
        // the feature, while the second listed model is marked as having none.
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.sensor.compass", true);
        assertTrue(screen("unlisted").hasCompass());
        assertFalse(screen("Redmi 4A").hasCompass());
    }

    @Test
    public void pitchIsScaledAroundItsNinetyDegreeMark() {
        InclinationSensor sensor = new InclinationSensor(app);
        // The expected values fit a factor of 90/89.5 on each side of 90: 45·90/89.5 ≈ 45.25, and
        // 135 lies 45 past 90, giving 90 + 45.25; with the threshold at 90 the factor is 1.
        assertEquals(45.25f, InclinationSensor.scaleAngle(sensor, 45), 0.01f);
        assertEquals(135.25f, InclinationSensor.scaleAngle(sensor, 135), 0.01f);
        sensor.setThreshold(90);
        assertEquals(30f, InclinationSensor.scaleAngle(sensor, 30), 0);
    }

    @Test
    public void theTrimmedMeanFilterAveragesNeighboursThenTrimsTheExtremes() {
        TrimmedMeanFilter filter = new TrimmedMeanFilter();
        for (int i = 0; i < 3; i++) filter.addSample(50);
        filter.addSample(40);
        // 40 lies within 5 % of 41 (2.05) and 50 does not, so the result is the mean of 40 and 41.
        assertEquals("slot 3 lies within 5 % of 41", 40.5f, filter.addSample(41), 0.001f);
        // No stored sample lies within 5 % of 10, so it comes back alone.
        assertEquals("nothing near", 10f, filter.addSample(10), 0);

        for (int i = 0; i < 14; i++) filter.addSample(20);
        // past the wrap all 14 slots count, less the two highest and the two lowest
        assertEquals(20f, filter.addSample(100), 0.001f);
        assertEquals(20f, filter.addSample(0), 0.001f);
        assertEquals(20f, filter.addSample(120), 0.001f);
        // Ten 20s plus 100, 0, 120 and 120: dropping 120, 120, 0 and one 20 leaves nine 20s and
        // the 100, so 280/10 = 28.
        assertEquals("a third high value counts", 28f, filter.addSample(120), 0.001f);
    }

    @Test
    public void theAngleSmootherAveragesAcrossTheSeam() {
        AngleSmoother smoother = new AngleSmoother();
        // 500 − 360 = 140.
        assertEquals("folded into range", 140f, smoother.smooth(500), 0);
        smoother.smooth(10);
        assertEquals("within 5 degrees of slot 2", 11f, smoother.smooth(12), 0.001f);

        AngleSmoother seam = new AngleSmoother();
        for (int i = 0; i < 5; i++) seam.smooth(170);
        // Five 170s plus −170 read as 190 give (850 + 190)/6 ≈ 173.33.
        assertEquals("past the wrap -170 counts as 190", (190 + 5 * 170) / 6f, seam.smooth(-170), 0.001f);
    }

    @Test
    public void cameraHelperPicksThePreviewSizeAndTheOrientation() {
        Camera.Parameters parameters = Camera.open().getParameters();
        // A null parameter set gives null; a lone 1024x768 is 4:3 against the 16:9 of 1280x720 and
        // is rejected.
        assertNull(CameraHelper.getOptimalPreviewSize(1280, 720, null));
        parameters.set("preview-size-values", "1024x768");
        assertNull("ratio too far", CameraHelper.getOptimalPreviewSize(1280, 720, parameters));
        parameters.set("preview-size-values", "1024x768,1920x1080,1280x720");
        // With an exact 16:9 size listed, its width of 1280 is chosen.
        assertEquals(1280, CameraHelper.getOptimalPreviewSize(1280, 720, parameters).width);

        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        CameraHelper helper = new CameraHelper(app);
        // Both results fit the platform's usual rule at display rotation 0: the back camera keeps
        // its 90, and the front mirrors 270 to (360 − 270) % 360 = 90.
        assertEquals(90, helper.getDisplayOrientation(0));
        assertEquals(90, helper.getDisplayOrientation(1));
    }

    @Test
    public void theFocusControllerThrottlesAndStepsTheZoom() {
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("zoom-supported", "true");
        // With zoom supported and a maximum of 33, levels 4 and 5 set the camera's zoom to 24 and
        // 33.
        parameters.set("max-zoom", "33");
        CameraFocusController controller = new CameraFocusController(camera, parameters, Robolectric.buildActivity(android.app.Activity.class).get());
        assertTrue(controller.isZoomSupported());
        controller.setZoom(4);
        assertEquals(24, camera.getParameters().getZoom());
        controller.setZoom(5);
        assertEquals("the top level is the camera's maximum", 33, camera.getParameters().getZoom());

        // Half a second of looper time lets the controller's first autofocus request run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        // Answers that request as a success before asking again with delay 0; after another 500 ms
        // no new request may be pending.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        controller.requestAutoFocus(0);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse("within the throttle", shadowOf(camera).hasRequestedAutoFocus());

        // zoommodel "0" in the default prefs turns zoom off for a controller made afterwards, even
        // though the camera still reports zoom-supported.
        prefs.edit().putString("zoommodel", "0").commit();
        assertFalse("zoom turned off", new CameraFocusController(camera, parameters, Robolectric.buildActivity(android.app.Activity.class).get()).isZoomSupported());
    }
}
