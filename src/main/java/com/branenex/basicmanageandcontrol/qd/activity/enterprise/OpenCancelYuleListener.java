/*
 * Opens CancelYuleActivity for a result under request code 1000. The activity's id goes with it as
 * the "id" extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class OpenCancelYuleListener implements android.view.View.OnClickListener {
	final RegisterXiuxianfuwuActivity activity;

	OpenCancelYuleListener(final RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this.activity.context, CancelYuleActivity.class);
		intent.putExtra("id", this.activity.id);
		this.activity.startActivityForResult(intent, 1000);
	}
}
