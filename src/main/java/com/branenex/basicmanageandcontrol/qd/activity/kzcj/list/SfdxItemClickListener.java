/*
 * Opens SfdxActivity in "bg" mode for the tapped row and sends the row's id together with the row
 * object itself as extras.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.SfdxActivity;


class SfdxItemClickListener implements AdapterView.OnItemClickListener {
	final SfdxListActivit activity;

	SfdxItemClickListener(SfdxListActivit activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(activity.context, SfdxActivity.class);
		intent.putExtra("type", "bg");
		// position 0 is the list header
		intent.putExtra("id", activity.items.get(position - 1).getId());
		// The row object is read through the adapter, while the id comes from activity.items; both
		// use the same position minus one shift.
		intent.putExtra("bean", activity.adapter.getItem(position - 1));
		activity.startActivity(intent);
	}
}
