/*
 * Click handler that shows identifyPopup2 centred over contentScroll; the face, NFC and plugin
 * listeners of RegisterguanzhidaojuActivity dismiss that same popup.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class RegisterGuanzhiDialogListener implements View.OnClickListener{
	final RegisterguanzhidaojuActivity activity;
	RegisterGuanzhiDialogListener(RegisterguanzhidaojuActivity activity)
	{
		this.activity=activity;
	}

			@Override
			public void onClick(View v) {
				activity.identifyPopup2.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
				 
			}
			
		}
