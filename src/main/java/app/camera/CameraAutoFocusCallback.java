/*
 * Ends a focus pass by clearing the controller's focusing flag and stamping lastFocusTime, which
 * requestAutoFocus uses for throttling; success is ignored.
 */
package app.camera;

import android.hardware.Camera;

final class CameraAutoFocusCallback implements Camera.AutoFocusCallback {
    final CameraFocusController controller;

    CameraAutoFocusCallback(CameraFocusController cfc) {
        this.controller = cfc;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        this.controller.focusing = false;
        this.controller.lastFocusTime = System.currentTimeMillis();
    }
}
