/*
 * Drives autofocus and stepped zoom for one camera on the main thread. requestAutoFocus throttles
 * requests against lastFocusTime and posts AutoFocusRunnable through a main-looper handler. The
 * camera then calls CameraAutoFocusCallback, which clears focusing and records the time. setZoom
 * maps a level to a zoom value through zoomStep, which only isZoomSupported computes, so that
 * check should run first. cancelAutoFocus drops any pending post and forgets the camera and
 * parameters, after which focus requests and zoom changes do nothing.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

public final class CameraFocusController {
    private final Activity activity;
    /**
     * Starts true and is cleared only by isAutoFocusSupported, so requestAutoFocus proceeds until
     * that check has run.
     */
    private boolean autoFocusSupported = true;
    final Camera.AutoFocusCallback autoFocusCallback = new CameraAutoFocusCallback(this);
    private final Runnable autoFocusRunnable = new AutoFocusRunnable(this);
    Camera camera;
    /**
     * Set when a pass is posted; cleared by the autofocus callback or by cancelAutoFocus.
     */
    boolean focusing = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    long lastFocusTime = 0;
    /**
     * Highest level setZoom accepts; lowered when the camera rejects a level.
     */
    private int maxZoomStep = 5;
    private Camera.Parameters parameters;
    private boolean zoomSupported = true;
    private int zoomStep = 1;

    public CameraFocusController(Camera cam, Camera.Parameters params, Context context) {
        this.camera = cam;
        this.parameters = params;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    public final boolean isAutoFocusSupported() {
        if (this.parameters != null && !this.parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            this.autoFocusSupported = false;
        }
        return this.autoFocusSupported;
    }

    public final boolean isZoomSupported() {
        if (this.parameters != null) {
            // Zoom is off if the hardware lacks it or the "zoommodel" preference parses to 0; a
            // non-numeric stored value throws NumberFormatException.
            if (!this.parameters.isZoomSupported() || Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this.activity).getString("zoommodel", "-1")) == 0) {
                this.zoomSupported = false;
            } else {
                // Integer division, e.g. getMaxZoom 30 gives step 6, so levels 0 to 4 map to 0, 6,
                // 12, 18, 24, and level 5 uses 30 directly.
                this.zoomStep = this.parameters.getMaxZoom() / 5;
            }
        }
        return this.zoomSupported;
    }

    public final void requestAutoFocus(int delay) {
        // throttle: skip while the last focus is still recent, unless one is already pending
        if (this.focusing || System.currentTimeMillis() >= this.lastFocusTime + ((long) (delay == 10 ? 2500 : 1500))) {
            if (this.autoFocusSupported && this.camera != null && this.autoFocusCallback != null) {
                // Delays below 100 ms are raised to 100, so the -99 request from setZoom waits 100
                // ms.
                delay = Math.max(delay, 100);
                if (this.focusing) {
                    if (!(this.handler == null || this.autoFocusRunnable == null)) {
                        // A request while focusing replaces the pending post, so only the newest
                        // delay applies.
                        this.handler.removeCallbacks(this.autoFocusRunnable);
                    }
                } else {
                    this.focusing = true;
                }
                if (!(this.handler == null || this.autoFocusRunnable == null)) {
                    this.handler.postDelayed(this.autoFocusRunnable, (long) delay);
                }
            }
        }
    }

    public final void cancelAutoFocus() {
        if (!(this.handler == null || this.autoFocusRunnable == null || !this.focusing)) {
            this.handler.removeCallbacks(this.autoFocusRunnable);
            this.focusing = false;
        }
        this.camera = null;
        this.parameters = null;
    }

    /**
     * level runs from 0 to maxZoomStep, and -99 only asks for a focus. zoomStep stays 1
     * until isZoomSupported has run.
     */
    public final void setZoom(int level) {
        if (!this.zoomSupported || this.camera == null || this.parameters == null) {
            return;
        }
        if (level <= this.maxZoomStep && level >= 0) {
            if (this.zoomStep * level != this.parameters.getZoom()) {
                try {
                    if (level == this.maxZoomStep) {
                        this.parameters.setZoom(this.parameters.getMaxZoom());
                    } else {
                        this.parameters.setZoom(this.zoomStep * level);
                    }
                    this.camera.setParameters(this.parameters);
                    requestAutoFocus(500);
                } catch (Exception e) {
                    // this zoom level was rejected; cap further requests below it
                    this.maxZoomStep = level - 1;
                    e.printStackTrace();
                }
            }
        } else if (level == -99) {
            requestAutoFocus(0);
        }
    }
}
