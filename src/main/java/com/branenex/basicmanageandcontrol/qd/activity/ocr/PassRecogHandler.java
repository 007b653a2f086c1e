/*
 * Ends PassRecogActivity according to the recognition state code. Code 1 decodes the result bytes
 * as GBK text, shows it and returns it under "result" with code 200. Codes 7, 8 and any other
 * value show a toast and return code 100.
 */
package com.branenex.basicmanageandcontrol.qd.activity.ocr;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class PassRecogHandler extends Handler {
	final PassRecogActivity activity;
	
	PassRecogHandler(PassRecogActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what ==1){	
			activity.resultView.setVisibility(View.VISIBLE);
			try {
				// If decoding throws, the trace is printed and the activity neither sets a result
				// nor finishes.
				String sresult=new String(activity.passportInfo.getCharInfo(),"gbk");	
				activity.resultView.setText(sresult.trim());
				Intent mIntent = new Intent();
				mIntent.putExtra("result", sresult);
	        	activity.setResult(200,mIntent);
	        	activity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(msg.what ==7){
        	Toast.makeText(activity, "引擎过期！", Toast.LENGTH_SHORT).show();
    		// Failure branches return 100, which PassCameraActivity does not treat as success.
    		activity.setResult(100);
    		activity.finish();
        }else if(msg.what ==8){
        	Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
    		activity.setResult(100);
    		activity.finish();
        }else{
        	Toast.makeText(activity, "图像无法识别！", Toast.LENGTH_SHORT).show();
    		activity.setResult(100);
    		activity.finish();
        }
	}
}
