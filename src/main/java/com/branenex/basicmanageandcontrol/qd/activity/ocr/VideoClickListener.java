/*
 * Handles the cancel and flash buttons of a VideoActivity; cancel finishes it with result code
 * 998.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

class VideoClickListener implements View.OnClickListener {
	final VideoActivity activity;
	
	VideoClickListener(VideoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bt_cancel:activity.setResult(998);activity.finish();break;
		// Turns the flash on or off; the icon and flashOn change only when the manager call
		// returns true, so a failed call leaves both as they were.
		case R.id.bt_flash:if(activity.flashOn){
			if (activity.cameraManager.closeFlashlight()){
				activity.flashButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.flash_on_s));
				activity.flashOn=false;
			}
		}else{
			if (activity.cameraManager.openFlashlight()){
				activity.flashButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.flash_off_s));
				activity.flashOn=true;
			}
		}break;
		}
	}
}
