// Stand-in for the face SDK's camera service: a thin wrapper over one android.hardware.Camera.
package com.tencent.authsdk.service;

import java.io.IOException;

import android.hardware.Camera;
import android.view.SurfaceHolder;

public class CameraManager {
	private static final CameraManager INSTANCE = new CameraManager();

	private Camera camera;
	private int cameraId;
	private boolean fallback;

	public static CameraManager getInstance() {
		return INSTANCE;
	}

	/** Uses the front camera when there is one. */
	public void prepare() {
		fallback = false;
		cameraId = 0;
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
			}
		}
	}

	/** Falls back to the first camera. */
	public void configure(boolean useFallback) {
		fallback = useFallback;
		cameraId = 0;
	}

	public void open(SurfaceHolder holder, int width, int height, int previewId, boolean start) throws IOException {
		release();
		camera = Camera.open(cameraId);
		if (camera == null) {
			throw new IOException("no camera");
		}
		camera.setPreviewDisplay(holder);
		if (start) {
			camera.startPreview();
		}
	}

	public Camera getCamera() {
		return camera;
	}

	public Camera.Size getPreviewSize() {
		return camera == null ? null : camera.getParameters().getPreviewSize();
	}

	/** The camera's mounting rotation in degrees. */
	public int getOrientation() {
		Camera.CameraInfo info = new Camera.CameraInfo();
		if (Camera.getNumberOfCameras() == 0) {
			return 0;
		}
		Camera.getCameraInfo(cameraId, info);
		return info.orientation;
	}

	public void takePicture(Camera.PictureCallback callback) {
		if (camera != null) {
			camera.takePicture(null, null, callback);
		}
	}

	public void release() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
