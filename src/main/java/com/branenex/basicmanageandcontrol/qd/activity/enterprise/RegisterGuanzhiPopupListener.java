/*
 * Click handler that shows identifyPopup, not identifyPopup2, centred over contentScroll with zero
 * offset, leaving other popups untouched.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class RegisterGuanzhiPopupListener implements View.OnClickListener{
		final RegisterguanzhidaojuActivity activity;
		RegisterGuanzhiPopupListener(RegisterguanzhidaojuActivity activity)
		{
			this.activity=activity;
		}
		
		
		@Override
		public void onClick(View v) {
			activity.identifyPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
		}

	}
