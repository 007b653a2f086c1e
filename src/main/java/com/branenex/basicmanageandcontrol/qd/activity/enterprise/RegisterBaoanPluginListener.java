/*
 * Click handler that closes fbakPopup, then either opens VideoActivity for a result under request
 * code 20000 or shows a toast with envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;

	class RegisterBaoanPluginListener implements View.OnClickListener{
		final RegisterBaoanActivity activity;
		RegisterBaoanPluginListener(RegisterBaoanActivity activity)
		{
			this.activity=activity;
		}
		
		@Override
		public void onClick(View v) {
			activity.fbakPopup.dismiss();
	    	
	    	// VideoActivity is launched only when envMissing is true; when it is false, the toast
	    	// reports envValue instead.
	    	if(activity.envMissing){
		    	Intent intent= new Intent(activity.context,VideoActivity.class);
				activity.startActivityForResult(intent, 20000);
	    	}
	    	else{
	    		ToastUtil.show("插件初始化失败:"+activity.envValue);
	    	}
		}
			
	}
