/*
 * Camera setup helpers. One picks a supported preview size close to a target size and aspect
 * ratio. The other computes the preview rotation that matches the current screen rotation for a
 * given camera. The context is used only to read the default display's rotation.
 */
package app.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

public final class CameraHelper {
    private final Context context;

    public CameraHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns null when parameters is null or no size qualifies; a zero h yields an infinite
     * target ratio rather than an exception.
     */
    public static Camera.Size getOptimalPreviewSize(int w, int h, Camera.Parameters parameters) {
        float targetRatio = ((float) w) / ((float) h);
        if (parameters == null) {
            return null;
        }
        float ratioDiffMin = 100.0f;
        int sizeDiffMin = 0;
        Camera.Size optimalSize = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            float ratio = ((float) size.width) / ((float) size.height);
            // A size qualifies if its width and height are within half to 1.5 times the target,
            // and its ratio is within 0.115 of it. The winner has the closest ratio, with ties
            // going to the width nearer w. The initial 100 makes the first qualifying size win.
            // E.g. w=1920, h=1080: 1280x720 qualifies, while 640x480 fails because its width is
            // under 960.
            if (size.width <= (w * 3) / 2 && size.width >= w / 2 && size.height <= (h * 3) / 2 && size.height >= h / 2 && Math.abs(ratio - targetRatio) < 0.115f && ((Math.abs(ratio - targetRatio) < Math.abs(ratioDiffMin - targetRatio) || (Math.abs(ratio - targetRatio) == Math.abs(ratioDiffMin - targetRatio) && Math.abs(size.width - w) < Math.abs(sizeDiffMin - w))))) {
                optimalSize = size;
                sizeDiffMin = size.width;
                ratioDiffMin = ratio;
            }
        }
        return optimalSize;
    }

    public final int getDisplayOrientation(int cameraId) {
        int degrees;
        int result;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        switch (((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras mirror, so the sum is negated; e.g. sensor 270 and screen 90 give (360
            // - 0) % 360 = 0.
            result = (360 - ((info.orientation + degrees) % 360)) % 360;
        } else {
            // Back camera, e.g. sensor 90 with screen 270 gives (90 - 270 + 360) % 360 = 180.
            result = ((info.orientation - degrees) + 360) % 360;
        }
        return result;
    }
}
