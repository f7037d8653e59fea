/*
 * Shows a live camera preview on a SurfaceView and keeps the camera in step with the surface's
 * life. surfaceCreated opens the camera and binds it to the holder. surfaceChanged then picks a
 * preview size, starts the preview once, builds the focus controller and may resize the view.
 * surfaceDestroyed stops and releases the camera and clears the started flag, so the next
 * create/change pair starts over. The controller, preview size and orientation are static, so the
 * static zoom and autofocus calls act on whichever instance set them last.
 */
package kr.teltevex.protractor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.camera.CameraFocusController;
import app.camera.CameraHelper;

public final class Preview
										extends
											SurfaceView
										implements
											SurfaceHolder.Callback, Camera.PreviewCallback
{
	private Camera camera = null;
	private boolean previewStarted = false;

	// EVENTS **********************************************************************
	@Override
	public final	void	surfaceChanged (SurfaceHolder holder, int format, int width, int height)
	{
		// Once a preview is running, later size changes are ignored until surfaceCreated or
		// surfaceDestroyed clears the flag.
		if (previewStarted) return;
		try
		{
			if (camera != null)
			{
				CameraHelper h = new CameraHelper(context);
				try
				{
					cameraParameters = camera.getParameters();
					int angle = h.getDisplayOrientation(cameraId);
					// Angles 0 and 180 count as portrait. Other angles swap width and height so
					// the size search and later ratios use the camera's landscape axes.
					portrait = (angle == 0) || (angle == 180);
					if (angle != 0) camera.setDisplayOrientation(angle);
					if (!portrait)
					{
						int a = width; width = height; height = a;
					}
				}
				catch (RuntimeException rte)
				{
					rte.printStackTrace();
				}

				Camera.Size s = CameraHelper.getOptimalPreviewSize(width, height, cameraParameters);
				if (s == null && cameraParameters != null)
				{
					// pick the size whose aspect-ratio error, weighted by the dimension difference, is smallest
					float targetRatio = (float)width / (float)height;
					// The score is truncated to an int. With target 1920x1080 (1.778), a 1280x720
					// size scores 0, and a later size that also scores 0 does not replace it
					// because the test is strict.
					int minScore = 100000;
					for (Camera.Size size : cameraParameters.getSupportedPreviewSizes())
					{
						float ratio = (float)size.width / (float)size.height;
						float diff = Math.abs(height - size.height) + Math.abs(width - size.width);
						int score = (int)(Math.abs(ratio - targetRatio) * diff);
						if (s == null || score < minScore)
						{
							s = size;
							minScore = score;
						}
					}
				}

				// With no size found, the surface's own dimensions are requested as the preview
				// size.
				if (s == null) {previewWidth = width; previewHeight = height;}
				else {previewWidth = s.width; previewHeight = s.height;}
				try
				{
					cameraParameters.setPreviewSize(previewWidth, previewHeight);
					camera.setParameters(cameraParameters);
					camera.startPreview();
					previewStarted = true;
				}
				catch (RuntimeException rte)
				{
					// If the device rejects the chosen size, one retry uses 640x480. If that also
					// fails, the method returns before the focus controller is made.
					previewWidth = 640; previewHeight = 480;
					try
					{
						cameraParameters.setPreviewSize(previewWidth, previewHeight);
						camera.setParameters(cameraParameters);
						camera.startPreview();
						previewStarted = true;
					}
					catch (RuntimeException rte2) {rte2.printStackTrace(); return;}
				}
			}
			else
			{
				// With camera permission granted, a null camera means opening failed, so the busy
				// toast is shown once per view. Without permission the flag is only set, so no
				// toast appears.
				if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
					== PackageManager.PERMISSION_GRANTED && !cameraBusyWarned)
				{
					Toast.makeText(context, context.getString(R.string.camera_busy_error), Toast.LENGTH_LONG).show();
					cameraBusyWarned = true;
				}
				else
				{
					cameraBusyWarned = true;
				}
			}

			if (camera != null)
			{
				controller = new CameraFocusController(camera, cameraParameters, context);
				autoFocusSupported = controller.isAutoFocusSupported();
				controller.isZoomSupported();
				camera.setPreviewCallback(this);
				float vr1 = (float)previewWidth / (float)previewHeight;
				float vr2 = (float)width / (float)height;
				// For example, preview 640x480 (1.333) on a 1080x1920 surface (0.5625) differs by
				// 0.77 and the preview is wider, so the view is resized.
				if (Math.abs(vr1 - vr2) > 0.115f)
				{
					vr1 = (float)previewWidth / (float)previewHeight;
					if ((vr1 > vr2) || (Math.abs(vr1 - vr2) > 0.1725f))
					{
						layoutPreview(width, height);
					}
				}
			}
		}
		catch (RuntimeException rte2) {rte2.printStackTrace();}
	}
	// *****************************************************************************

	@Override
	public final	void	onPreviewFrame	(byte[] data, Camera camera)
	{
	}

	@Override
	public final	void	onWindowFocusChanged	(boolean hasWindowFocus)
	{
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus) scheduleAutoFocus(2500);
	}
	// *****************************************************************************

	@Override
	public final	void	surfaceCreated (SurfaceHolder holder)
	{
		previewStarted = false;
		if (camera == null)
		{
			try
			{
				// The default -1 opens the default camera and records id 0, so later opens use id
				// 0 because the field is static.
				if (cameraId >= 0)
				{
					camera = Camera.open(cameraId);
				}
				else
				{
					camera = Camera.open();
					cameraId = 0;
				}

				// The holder must be attached before surfaceChanged calls startPreview.
				camera.setPreviewDisplay(surfaceHolder);
			}
			catch (Exception e)
			{
				// A failed open leaves camera null, so surfaceChanged takes the busy-message
				// branch. A camera that opened is released first, so the device stays free.
				if (camera != null) camera.release();
				camera = null;
				e.printStackTrace();
			}
		}
	}
	// *****************************************************************************

	@Override
	public final	void	surfaceDestroyed (SurfaceHolder holder)
	{
		if (camera != null)
		{
			try
			{
				// The frame callback is cleared before stopping and releasing, so no frame arrives
				// for a released camera.
				camera.setPreviewCallback(null);
				camera.stopPreview();
				camera.release();
			}
			catch (RuntimeException rte)
			{
				rte.printStackTrace();
			}

			camera = null;
			cameraParameters = null;
			if (controller != null) controller.cancelAutoFocus();
		}
		previewStarted = false;
	}
	// *****************************************************************************

	private			void	layoutPreview		(int width, int height)
	{
		RelativeLayout.LayoutParams rl;

		if (portrait)
		{
			// The preview is scaled to the full height and centred by equal side margins. For
			// example, 640x480 at height 960 gives width 1280; with a width of 1080, each margin
			// is -100.
			int w = (int)((float)previewWidth * ((float)height / (float)previewHeight));
			rl = new RelativeLayout.LayoutParams(w, height);
			rl.leftMargin = rl.rightMargin
					= (width - (int)((float)previewWidth * ((float)height / (float)previewHeight))) / 2;
		}
		else
		{
			// In landscape the arguments were swapped earlier, so height becomes the view width
			// and the scaled length becomes its height, centred by top and bottom margins.
			int h = (int)((float)previewWidth * ((float)height / (float)previewHeight));
			rl = new RelativeLayout.LayoutParams(height, h);
			rl.topMargin = rl.bottomMargin
					= (width - (int)((float)previewWidth * ((float)height / (float)previewHeight))) / 2;
		}

		setLayoutParams(rl);
	}

	public static	void	setZoom			(int level) {if (controller != null) controller.setZoom(level);}
	public static	boolean	isAutoFocus	()
		{return autoFocusSupported;}
	/**
	 * This does nothing until a surfaceChanged has created the controller.
	 */
	public static	void	scheduleAutoFocus	(int delay)
	{
		if (controller != null) controller.requestAutoFocus(delay);
	}

	// *****************************************************************************
	public						Preview	(Context ctx, AttributeSet attrs)
	{
		super(ctx, attrs);
		context = ctx;
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
	}

	private boolean cameraBusyWarned = false;

	/**
	 * Static, so all instances share it. It is written only in surfaceChanged and read by
	 * layoutPreview.
	 */
	private static boolean portrait = true;
	private static int previewWidth, previewHeight = 0;

	private		final	Context	context;
	private		final	SurfaceHolder	surfaceHolder;
	private static	CameraFocusController controller;
	/**
	 * Starts true, so isAutoFocus reports true before any camera has been checked.
	 */
	private		static	boolean autoFocusSupported = true;
	private		static	int cameraId = -1;
	private		Camera.Parameters cameraParameters;
}
