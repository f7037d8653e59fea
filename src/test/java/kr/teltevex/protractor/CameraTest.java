/*
 * Robolectric tests of the camera mode that main("3") opens: the camera permission request and its
 * answers, the Preview surface opening and sizing the camera, zoom steps from the volume keys and
 * the on-screen buttons, and throttled autofocus. Every test first registers one back camera.
 * Tests that need a live camera call cameraScreen, which grants the permission, then preview,
 * which drives the surface callbacks by hand, in that order.
 */
package kr.teltevex.protractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

public class CameraTest extends ProtractorTest {
    /**
     * Runs before every test: one back-facing camera mounted at 90 degrees, which is the display
     * orientation the preview test expects.
     */
    @Before
    public void backCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    private SmartProtractor deniedCamera(boolean askAgain) {
        // askAgain is the answer the permission rationale check will give, and it picks between
        // the two denial messages tested below.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, askAgain);
        SmartProtractor activity = main("3").get();
        // Request code 1 is the code the screen used when asking, as the first test asserts.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        return activity;
    }

    @Test
    public void theCameraPermissionIsAskedAndGrantedRestartsTheScreen() {
        SmartProtractor activity = main("3").get();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // A granted result finishes the screen and, once the looper has run, starts
        // SmartProtractor afresh.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(SmartProtractor.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeniedCameraIsToldAndOffersTheSettingsOnceNotAskedAgain() {
        // While the system may still ask, only the generic permission error naming the camera is
        // shown.
        assertEquals(app.getString(R.string.permission_error) + " (camera)", RulerTest.snackbar(deniedCamera(true)));

        // Once the system will not ask again, the message changes and the snackbar gets a Settings
        // action that leads to this app's details page.
        SmartProtractor activity = deniedCamera(false);
        assertEquals(app.getString(R.string.permission_camera), RulerTest.snackbar(activity));
        Button action = activity.findViewById(R.id.snackbar_action);
        assertEquals(app.getString(R.string.menu_settings), action.getText().toString());
        action.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /** The camera screen with its preview on a surface of the given size, on a camera that zooms to 30. */
    private Camera preview(SmartProtractor activity, int width, int height) {
        // The surface callbacks are called directly; after surfaceCreated the camera is read from
        // the view's private field.
        Preview preview = activity.findViewById(R.id.preview_ruler);
        preview.surfaceCreated(preview.getHolder());
        Camera camera = ReflectionHelpers.getField(preview, "camera");
        Camera.Parameters parameters = camera.getParameters();
        // Zoom support with a maximum of 30, starting at 0, is set before surfaceChanged, which
        // picks the sizes and starts the preview.
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "30");
        parameters.set("zoom", "0");
        camera.setParameters(parameters);
        preview.surfaceChanged(preview.getHolder(), 0, width, height);
        return camera;
    }

    private SmartProtractor cameraScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SmartProtractor activity = main("3").get();
        // Lets 100 ms of posted startup work run before the screen is used.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    @Test
    public void thePreviewOpensTheCameraPicksASizeAndLaysItselfOut() {
        SmartProtractor activity = cameraScreen();
        // On a 480 by 1000 surface the camera gets a 640-wide preview size, and the view is laid
        // out 480 wide and 640 high with a 180 px top margin, which equals (1000 - 640) / 2.
        Camera camera = preview(activity, 480, 1000);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertEquals(640, camera.getParameters().getPreviewSize().width);
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) activity.findViewById(R.id.preview_ruler).getLayoutParams();
        assertEquals(480, layout.width);
        assertEquals(640, layout.height);
        assertEquals(180, layout.topMargin);

        ((Preview) activity.findViewById(R.id.preview_ruler)).surfaceDestroyed(null);
        // surfaceDestroyed, called with no holder, must still release the camera.
        assertTrue("leaving releases the camera", shadowOf(camera).isReleased());
    }

    @Test
    public void volumeKeysAndTheOnScreenButtonsStepTheZoom() {
        SmartProtractor activity = cameraScreen();
        Camera camera = preview(activity, 640, 480);
        RulerView ruler = activity.rulerView;
        // The first volume-up press only shows the zoom buttons and plays the tick; the zoom stays
        // at 0.
        ruler.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        assertTrue("the first press shows the zoom buttons", RulerView.zoomActive);
        assertEquals(0, camera.getParameters().getZoom());
        assertTrue(RulerTest.played(activity, R.raw.tick4));
        // Each further press steps the zoom by 6 on this camera: two presses give 12, and one
        // volume-down brings it back to 6.
        ruler.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        ruler.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        assertEquals(12, camera.getParameters().getZoom());
        ruler.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertEquals(6, camera.getParameters().getZoom());

        // Drawing first gives the view its size and the zoom bitmap read below.
        RulerTest.drawn(ruler);
        Bitmap zoomIn = ReflectionHelpers.getField(ruler, "zoomInBitmap");
        // The zoom buttons are hit one twelfth of the view height below the status bar, half a
        // bitmap width right of centre to zoom in and left of centre to zoom out.
        float y = ruler.getHeight() / 12 + Util.getStatusBarHeight(app);
        RulerTest.touch(ruler, MotionEvent.ACTION_DOWN, ruler.getWidth() / 2f + zoomIn.getWidth() / 2f, y);
        assertEquals(12, camera.getParameters().getZoom());
        RulerTest.touch(ruler, MotionEvent.ACTION_DOWN, ruler.getWidth() / 2f - zoomIn.getWidth() / 2f, y);
        assertEquals(6, camera.getParameters().getZoom());
    }

    @Test
    public void theAutofocusItemFocusesAtMostOnceInAWhile() {
        SmartProtractor activity = cameraScreen();
        Camera camera = preview(activity, 640, 480);

        // Menu item 2 plays the focus sound at once; the focus request itself follows within 500
        // ms.
        shadowOf(activity).clickMenuItem(2);
        assertTrue(RulerTest.played(activity, R.raw.focus_ok));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        shadowOf(camera).invokeAutoFocusCallback(true, camera);

        // A second press right after the first focus has finished requests no new focus.
        shadowOf(activity).clickMenuItem(2);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse("throttled", shadowOf(camera).hasRequestedAutoFocus());
    }
}
