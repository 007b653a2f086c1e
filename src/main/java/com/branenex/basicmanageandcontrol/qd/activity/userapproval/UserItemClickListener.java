package com.branenex.basicmanageandcontrol.qd.activity.userapproval;

import android.content.Intent;
import android.widget.AdapterView;
import android.view.View;

/**
 * Opens the tapped account in UserApprovalActivity, which reads it from the "bean" extra.
 */
class UserItemClickListener implements AdapterView.OnItemClickListener {
	final UserApprovalListActivity activity;

	UserItemClickListener(UserApprovalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position - 1 skips the list header
		int index = position - 1;
		if (index < 0 || index >= activity.userList.size()) {
			return;
		}
		Intent intent = new Intent(activity, UserApprovalActivity.class);
		intent.putExtra("bean", activity.userList.get(index));
		activity.startActivity(intent);
	}
}
