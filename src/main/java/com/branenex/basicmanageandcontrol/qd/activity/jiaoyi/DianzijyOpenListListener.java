/*
 * Opens JiaoyiListActivity with list code 17 and an empty RequestParams under "param", then
 * finishes this form.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.loopj.android.http.RequestParams;

class DianzijyOpenListListener implements android.view.View.OnClickListener {
	final RegisterDianzijyActivity activity;
	
	DianzijyOpenListListener(RegisterDianzijyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, JiaoyiListActivity.class);
		intent.putExtra("list", 17);
		intent.putExtra("param", new RequestParams());
		activity.startActivity(intent);
		// Calling finish after startActivity takes the form off the back stack, so pressing Back
		// in the list does not return to it.
		activity.finish();
	}
	
}
