/*
 * Opens RegisterClxxActivity for a tapped row, passing the type "bg" and the id of the matching
 * ClbhBean taken from the activity's dataList.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterClxxActivity;

class ClxxItemClickListener implements AdapterView.OnItemClickListener {
	final ClxxListActivity activity;

	ClxxItemClickListener(ClxxListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(this.activity.context, RegisterClxxActivity.class);
		// RegisterClxxActivity gets "bg" plus an id here, whereas ClxxRegisterClickListener sends
		// "dj" with dzbm and dzmc instead.
		intent.putExtra("type", "bg");
		// position - 1 skips the list header
		intent.putExtra("id",
				this.activity.dataList.get(position - 1).getId());
		this.activity.startActivity(intent);
	}
}
