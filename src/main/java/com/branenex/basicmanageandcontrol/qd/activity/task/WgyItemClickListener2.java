package com.branenex.basicmanageandcontrol.qd.activity.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped grid worker in WgyActivity, which fills its form from the "bean" extra.
 */
class WgyItemClickListener2 implements AdapterView.OnItemClickListener {
	final WgyManageActivity activity;

	WgyItemClickListener2(WgyManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, WgyActivity.class);
		intent.putExtra("flag", "xg");
		intent.putExtra("bean", activity.wgyList.get(position));
		activity.startActivity(intent);
	}
}
