/*
 * Opens the VideoActivity camera; if it throws, the trace is printed and activity.cameraOpenFailed
 * is set to true.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

class VideoCameraOpener implements Runnable {
	final VideoActivity activity;
	
	VideoCameraOpener(VideoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try{
			activity.cameraManager.openCamera();
		}catch(Exception e1){
			e1.printStackTrace();
			activity.cameraOpenFailed = true;
		}
	}
}
