/*
 * Receives capture results from CameraManager for PassCameraActivity. On code 100 it saves the
 * image bytes to a fixed file in external storage and starts recognition; any other code shows an
 * error and enables the button again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.common.util.MyApp;

class PassCameraHandler extends Handler {
	final PassCameraActivity activity;
	
	PassCameraHandler(PassCameraActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 100){
			activity.imageData = msg.getData().getByteArray("img_data");
			activity.imagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
	        		+ "/passoprt_img" +".jpeg";
			
			MyApp.saveImage(activity.imageData, activity.imagePath);
			Intent mIntent = new Intent(activity,PassRecogActivity.class);
			mIntent.putExtra("A_data", activity.imageData);
			// Request code 100; the result comes back to PassCameraActivity.onActivityResult.
			activity.startActivityForResult(mIntent,100);
		} else {				
			Toast.makeText(activity, "拍照失败", Toast.LENGTH_SHORT).show();
			activity.captureButton.setEnabled(true);
		}
		// The preview is restarted after every message, whether the capture worked or failed.
		activity.cameraManager.startDisplay();
	}
}
