/*
 * Opens the Gcjz detail screen for a tapped row of GcjzListActivity and passes that row's id so
 * the screen can load the record.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.GcjzActivity;

class GcjzItemClickListener implements AdapterView.OnItemClickListener {
	final GcjzListActivity activity;

	GcjzItemClickListener(GcjzListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(activity.context, GcjzActivity.class);
		// "bg" is sent together with an id of an existing row, while the add handlers here send
		// "dj" with no id.
		intent.putExtra("type", "bg");
		// position 0 is the list header
		intent.putExtra("id", activity.items.get(position - 1).getId());
		activity.startActivity(intent);
	}
}
