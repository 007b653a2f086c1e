/*
 * Closes the RegisterGewujyActivity form when its cancel control is clicked, only by finishing the
 * activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;

class RegisterGewujyCancelListener implements OnClickListener {

	final RegisterGewujyActivity activity;

	RegisterGewujyCancelListener(RegisterGewujyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
