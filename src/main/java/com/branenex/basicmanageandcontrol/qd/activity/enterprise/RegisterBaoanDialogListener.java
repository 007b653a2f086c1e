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
					// Opens fbakPopup, the popup that the face, plugin and NFC listeners
					// dismiss.
					activity.fbakPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
				}
				
			}
