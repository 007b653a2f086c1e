/*
 * Opens RegisterMemberActivity in edit mode (flag bg) for the tapped member, passing its id as a
 * string along with the unit code and type.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class MemberListItemClickListener implements AdapterView.OnItemClickListener {

	final MemberListActivity activity;

	MemberListItemClickListener(MemberListActivity memberListActivity) {
		activity = memberListActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.putExtra("flag", "bg");
		// position - 1 maps the list position to the members index, so position 1 reads
		// members[0].
		intent.putExtra("id", activity.members.get(position - 1).getId()
				.toString());
		intent.putExtra("dwbm", activity.unitCode);
		intent.putExtra("dwlx", activity.dwlx);
		intent.setClass(activity.context, RegisterMemberActivity.class);
		activity.startActivity(intent);
	}
}
