package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

	class RegisterBaoanDialogListener implements View.OnClickListener{
		final RegisterBaoanActivity activity;
		RegisterBaoanDialogListener(RegisterBaoanActivity activity)
		{
			this.activity=activity;
		}

				@Override
				public void onClick(View v) {
					// Opens fireManagerPopup, the popup that the face, plugin and NFC listeners
					// dismiss.
					activity.fireManagerPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
				}
				
			}
