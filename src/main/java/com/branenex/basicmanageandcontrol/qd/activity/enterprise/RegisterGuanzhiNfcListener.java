/*
 * Click handler that closes identifyPopup2 and starts the nfc package's MainActivity for a result
 * under request code 20000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

	 class RegisterGuanzhiNfcListener implements View.OnClickListener{
		 final RegisterguanzhidaojuActivity activity;
		 RegisterGuanzhiNfcListener(RegisterguanzhidaojuActivity activity)
		 {
			 this.activity=activity;
		 }
		 
		@Override
		public void onClick(View v) {
			activity.identifyPopup2.dismiss();
			Intent intent= new Intent(activity.context,MainActivity.class);
			// RegisterGuanzhiPluginListener uses the same 20000 code, so results from both
			// launches share one code.
			activity.startActivityForResult(intent, 20000);
			
		}
			
	}
