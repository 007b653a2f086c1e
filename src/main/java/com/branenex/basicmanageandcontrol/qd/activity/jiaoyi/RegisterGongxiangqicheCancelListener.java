/*
 * Closes the RegisterGongxiangqicheActivity form when its cancel control is clicked, only by
 * finishing the activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;

class RegisterGongxiangqicheCancelListener implements OnClickListener {

	final RegisterGongxiangqicheActivity activity;

	RegisterGongxiangqicheCancelListener(RegisterGongxiangqicheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
