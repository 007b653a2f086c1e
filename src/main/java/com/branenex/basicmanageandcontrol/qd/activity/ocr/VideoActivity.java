package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.ocr.view.ViewfinderView;
import com.fenvatia.cc.idcard.controler.CameraManager;

/**
 * ID-card camera: preview frames go to the OCR engine until one is recognised; the result
 * returns as RESULT_OK with the extra "idcardinfo" (an IdCardInfo). Cancel returns 998.
 */
public class VideoActivity extends Activity implements SurfaceHolder.Callback {
	CameraManager cameraManager;
	boolean cameraOpenFailed = false;
	boolean flashOn = false;
	Button flashButton;
	private Button cancelButton;
	private SurfaceView previewView;
	ViewfinderView finderView;
	Handler handler = new VideoFrameHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		cameraManager = new CameraManager(this, handler);
		VideoClickListener clickListener = new VideoClickListener(this);
		flashButton = (Button) findViewById(R.id.bt_flash);
		flashButton.setOnClickListener(clickListener);
		cancelButton = (Button) findViewById(R.id.bt_cancel);
		cancelButton.setOnClickListener(clickListener);
		finderView = (ViewfinderView) findViewById(R.id.viewfinder);
		// The scan frame needs its paint before the first draw.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		finderView.initFinder(dm.widthPixels, dm.heightPixels, handler);
		previewView = (SurfaceView) findViewById(R.id.preview);
		previewView.getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Runs on the main thread: openCamera shows a toast when the plug-in failed to initialise.
		new VideoCameraOpener(this).run();
		if (!cameraOpenFailed && cameraManager.cameraOpened()) {
			cameraManager.setPreviewDisplay(holder);
			cameraManager.setPreviewSize();
			cameraManager.initDisplay();
			requestFrame();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		finderView.invalidate();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		handler.removeCallbacksAndMessages(null);
		cameraManager.closeCamera();
	}

	/** Focuses and asks the camera for one preview frame (message 200). */
	void requestFrame() {
		if (cameraManager.cameraOpened()) {
			cameraManager.autoFoucs();
			cameraManager.autoFocusAndPreviewCallback();
		}
	}
}
