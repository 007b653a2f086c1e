/*
 * Captures a single still image from a live camera preview and hands it on for passport
 * recognition. The surface callbacks drive the camera: it is opened on surfaceCreated, sized and
 * started on surfaceChanged, and closed on surfaceDestroyed. A button press goes to
 * PassCameraClickListener, and the captured bytes come back through PassCameraHandler, which
 * starts PassRecogActivity. When that activity returns code 200, this one finishes with RESULT_OK
 * and adds the saved image path to the returned intent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;
import com.norririx.manager.CameraManager;

public class PassCameraActivity extends Activity implements SurfaceHolder.Callback{
	private SurfaceView previewView;
	private SurfaceHolder previewHolder;
	Button captureButton;
	CameraManager cameraManager;	
	/**
	 * Filled by PassCameraHandler from the capture message and cleared on each resume.
	 */
	byte[] imageData = null;
	private final int captureRequestCode=100;
	
	/**
	 * Set by PassCameraHandler to the saved file path before recognition starts; it is returned as
	 * "imagepath" on success.
	 */
	String imagePath="";
	
	private Handler mHandler = new PassCameraHandler(this);
	
	private View.OnClickListener captureClickListener = new PassCameraClickListener(this);
	private void initViews() {		
		captureButton = (Button)findViewById(R.id.bt_a);
		captureButton.setOnClickListener(captureClickListener);	
	
		previewView = (SurfaceView)findViewById(R.id.preview);
		previewHolder = previewView.getHolder();
		previewHolder.addCallback(this);
		// Push-buffer surfaces are the type the camera preview writes into on older platform
		// versions.
		previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}
	
	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent data) {
		// The button was disabled at capture time; it is enabled again on any return, whether it
		// succeeded or not.
		captureButton.setEnabled(true);
		cameraManager.startDisplay();
		// 200 is the success code set by PassRecogHandler; any other code, such as 100, keeps this
		// screen open for another try.
		if(resCode == 200){
			data.putExtra("imagepath", imagePath);
			this.setResult(Activity.RESULT_OK, data);
			this.finish();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_passport_camera);
		// The manager must exist before initViews registers the surface callback, because every
		// callback calls into it.
		cameraManager = new CameraManager(this, mHandler);
		initViews();
	}
	
	@Override
	protected void onResume() {
		imageData = null;
		super.onResume();
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
		// The larger side is always passed first; a 1080x1920 portrait surface becomes
		// setPreviewSize(1920, 1080).
		if(width > height)
			cameraManager.setPreviewSize(width, height);
		else
			cameraManager.setPreviewSize(height, width);
			
			cameraManager.startDisplay();
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try{
			cameraManager.openCamera(holder);
			// Auto flash is preferred; if it is not supported, off is tried, and if neither is,
			// the flash mode is left as it is.
			if(cameraManager.isSupportFlash(Parameters.FLASH_MODE_AUTO))
				cameraManager.setCameraFlashMode(Parameters.FLASH_MODE_AUTO);
			else if(cameraManager.isSupportFlash(Parameters.FLASH_MODE_OFF))
				cameraManager.setCameraFlashMode(Parameters.FLASH_MODE_OFF);
		}catch(Exception e){
			// Any failure while opening or setting up the camera only shows a toast; the activity
			// stays open.
			Toast.makeText(this, "相机未正常启动", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		cameraManager.closeCamera();
	}	
}
