/*
 * Button handler with two outcomes: when flagValue is "bg" it asks the activity to delete the
 * transaction; otherwise it opens JiaoyiListActivity with "list" 1 and empty request parameters,
 * then finishes this screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

class JiaoyiListNavigator implements View.OnClickListener {
    final RegisterYinzhangjyActivity activity;

	JiaoyiListNavigator(RegisterYinzhangjyActivity registerYinzhangjyActivity) {
        activity = registerYinzhangjyActivity;
	}

	public void onClick(View view) {
        Intent intent = new Intent();
        // The null test comes first, so an unset flagValue falls through to the list screen.
        if ((activity.flagValue != null) && (activity.flagValue.equals("bg"))) {
            activity.deleteTransaction();
        } else {
            intent.setClass(activity.context, JiaoyiListActivity.class);
            intent.putExtra("list", 1);
            intent.putExtra("param", new com.loopj.android.http.RequestParams());
            activity.startActivity(intent);
            activity.finish();
        }
	}
}
