/*
 * Opens the ATM registration screen for a tapped row in mode "bg". The record is identified by the
 * row bean's getYwlsh() value.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity.RegisterAtmActivity;

class AtmItemClickListener implements AdapterView.OnItemClickListener {

	final AtmListActivity activity;

	AtmItemClickListener(AtmListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent();
		i.setClass(activity.context, RegisterAtmActivity.class);
		i.putExtra("type", "bg");
		// position is offset by the list header
		i.putExtra("id", activity.dataList.get(position - 1).getYwlsh());
		activity.startActivity(i);
	}

}
