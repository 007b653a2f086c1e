// Stand-in for the passport SDK's camera manager: a thin wrapper over android.hardware.Camera.
package com.norririx.manager;

import java.io.IOException;
import java.util.List;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

public class CameraManager {
	private final Context context;
	private final Handler handler;
	private Camera camera;

	public CameraManager(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void openCamera(SurfaceHolder holder) throws IOException {
		closeCamera();
		camera = Camera.open();
		if (camera == null) {
			throw new IOException("no camera");
		}
		camera.setPreviewDisplay(holder);
	}

	public boolean isSupportFlash(String mode) {
		if (camera == null) {
			return false;
		}
		List<String> modes = camera.getParameters().getSupportedFlashModes();
		return modes != null && modes.contains(mode);
	}

	public void setCameraFlashMode(String mode) {
		if (camera != null) {
			Camera.Parameters p = camera.getParameters();
			p.setFlashMode(mode);
			camera.setParameters(p);
		}
	}

	public void setPreviewSize(int width, int height) {
		if (camera == null) {
			return;
		}
		try {
			Camera.Parameters p = camera.getParameters();
			p.setPreviewSize(width, height);
			camera.setParameters(p);
		} catch (RuntimeException e) {
			// the camera keeps its current size when it rejects this one
		}
	}

	public void startDisplay() {
		if (camera != null) {
			camera.startPreview();
		}
	}

	public void closeCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/** Focuses, takes a JPEG and posts message `what` with the bytes under "img_data"; any other outcome posts 0. */
	public void autoFocusAndTakePic(final int what) {
		if (camera == null) {
			handler.sendEmptyMessage(0);
			return;
		}
		camera.autoFocus(new Camera.AutoFocusCallback() {
			@Override
			public void onAutoFocus(boolean success, Camera cam) {
				cam.takePicture(null, null, new Camera.PictureCallback() {
					@Override
					public void onPictureTaken(byte[] data, Camera c) {
						Message msg = handler.obtainMessage(data == null ? 0 : what);
						Bundle bundle = new Bundle();
						bundle.putByteArray("img_data", data);
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				});
			}
		});
	}
}
