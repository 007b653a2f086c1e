/*
 * On click, closes the activity's picture-delete popup and does nothing else, so no attachment is
 * deleted.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzddwDismissClickListener implements View.OnClickListener {
		final RegisterXfzddwActivity  activity;
		XfzddwDismissClickListener(RegisterXfzddwActivity   mainactivity) {
			activity = mainactivity;
		}
		@Override
		public void onClick(View v) {
			activity.picDeletePopup.dismiss();
		}
	}
