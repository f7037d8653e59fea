/*
 * Posted by CameraFocusController after a delay to start an autofocus pass on its current camera;
 * camera runtime errors are printed and swallowed.
 */
package app.camera;

final class AutoFocusRunnable implements Runnable {
    final CameraFocusController controller;

    AutoFocusRunnable(CameraFocusController cfc) {
        this.controller = cfc;
    }

    @Override
    public final void run() {
        try {
            if (controller.camera != null) {
                controller.camera.autoFocus(controller.autoFocusCallback);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
