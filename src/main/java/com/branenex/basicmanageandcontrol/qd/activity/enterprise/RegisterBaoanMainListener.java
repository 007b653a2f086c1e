/*
 * Click handler that closes fbakPopup and starts the nfc package's MainActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

	 class RegisterBaoanMainListener implements View.OnClickListener{
		 final RegisterBaoanActivity activity;
		 RegisterBaoanMainListener(RegisterBaoanActivity activity)
		 {
			 this.activity=activity;
		 }
		 
		@Override
		public void onClick(View v) {
			activity.fbakPopup.dismiss();
			Intent intent= new Intent(activity.context,MainActivity.class);
			// RegisterBaoanPluginListener also launches with 20000, so the results of both
			// launches arrive under one code.
			activity.startActivityForResult(intent, 20000);
			
		}
			
	}
