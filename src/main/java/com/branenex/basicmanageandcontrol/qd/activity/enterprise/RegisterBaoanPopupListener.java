/*
 * Click handler that shows yzmPopup centred over contentScroll with no offset, without dismissing
 * any other popup first.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class RegisterBaoanPopupListener implements View.OnClickListener{
		final RegisterBaoanActivity activity;
		RegisterBaoanPopupListener(RegisterBaoanActivity activity)
		{
			this.activity=activity;
		}
		
		
		@Override
		public void onClick(View v) {
			activity.yzmPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
		}
	
	}
