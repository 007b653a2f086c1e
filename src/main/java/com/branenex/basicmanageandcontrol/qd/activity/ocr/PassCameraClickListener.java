/*
 * Starts a capture when the button is pressed, disabling the button so a second capture can't
 * begin before the result arrives.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

class PassCameraClickListener implements View.OnClickListener {
	final PassCameraActivity activity;
	
	PassCameraClickListener(PassCameraActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.bt_a: 
				activity.captureButton.setEnabled(false);				
				// 100 is the message code PassCameraHandler checks as a successful capture.
				activity.cameraManager.autoFocusAndTakePic(100);
				break;
			default:
				break;
		}
	}

}
