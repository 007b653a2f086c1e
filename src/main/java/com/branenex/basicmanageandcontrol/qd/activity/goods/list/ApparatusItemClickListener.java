/*
 * Opens the apparatus registration screen for a tapped list row in mode "bg". The row's id is
 * taken from the activity's dataList.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterApparatusActivity;

class ApparatusItemClickListener implements AdapterView.OnItemClickListener {

	final ApparatusListActivity activity;

	ApparatusItemClickListener(ApparatusListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent();
		i.setClass(activity.context, RegisterApparatusActivity.class);
		i.putExtra("type", "bg");
		// position is offset by the list header
		i.putExtra("id", activity.dataList.get(position - 1).getId());
		activity.startActivity(i);
	}

}
