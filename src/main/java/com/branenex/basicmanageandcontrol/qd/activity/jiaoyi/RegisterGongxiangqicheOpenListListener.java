/*
 * Opens the trade list screen (list type 14, empty request params) and finishes the
 * RegisterGongxiangqicheActivity form.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class RegisterGongxiangqicheOpenListListener implements OnClickListener {

	final RegisterGongxiangqicheActivity activity;

	RegisterGongxiangqicheOpenListListener(RegisterGongxiangqicheActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, JiaoyiListActivity.class);
		intent.putExtra("list", 14);
		intent.putExtra("param", new com.loopj.android.http.RequestParams());
		activity.startActivity(intent);
		// Finishing removes the form from the back stack, so Back from the list does not return to
		// it.
		activity.finish();
	}
}
