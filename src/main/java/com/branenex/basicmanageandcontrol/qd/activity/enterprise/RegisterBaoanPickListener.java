/*
 * Click handler bound to one attachment value: it closes picDeletePopup, then asks the activity to
 * delete that attachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterBaoanPickListener implements View.OnClickListener{
	final RegisterBaoanActivity activity;
	/**
	 * Set once in the constructor and passed unchanged to deleteAttachment.
	 */
	private final String value;
	RegisterBaoanPickListener( RegisterBaoanActivity activity,String value){
		this.activity=activity;
		this.value=value;
	}
	
		@Override
		public void onClick(View v) {
			activity.picDeletePopup.dismiss();
			activity.deleteAttachment(value);
		}
		
	}
