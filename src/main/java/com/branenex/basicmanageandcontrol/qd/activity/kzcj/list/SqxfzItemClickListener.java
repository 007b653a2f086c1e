/*
 * Opens SqxfzActivity in "bg" mode for the tapped row of SqxfzListActivity. The record id is taken
 * from dataList, which the response handler fills.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.SqxfzActivity;

class SqxfzItemClickListener implements AdapterView.OnItemClickListener {
	final SqxfzListActivity activity;

	SqxfzItemClickListener(SqxfzListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(activity.context, SqxfzActivity.class);
		// Only the id is passed here; unlike the Sfdx list, no row object is sent along.
		intent.putExtra("type", "bg");
		// position 0 is the list header
		intent.putExtra("id", activity.dataList.get(position - 1).id);
		activity.startActivity(intent);
	}
}
