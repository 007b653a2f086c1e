/*
 * Finishes the SearchMemberActivity given at construction when clicked, taking the user back to
 * the previous screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;

class FinishSearchListener implements View.OnClickListener {

	final SearchMemberActivity activity;

	FinishSearchListener(SearchMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
