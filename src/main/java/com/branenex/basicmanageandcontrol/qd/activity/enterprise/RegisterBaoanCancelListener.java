/*
 * Click handler that only dismisses picDeletePopup, leaving any attachment in place.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterBaoanCancelListener implements View.OnClickListener{
	final RegisterBaoanActivity activity;
	RegisterBaoanCancelListener(RegisterBaoanActivity activity){
		this.activity=activity;
	}
	
		@Override
		public void onClick(View v) {
			activity.picDeletePopup.dismiss();
		}
		
	}
