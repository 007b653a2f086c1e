/*
 * Handles a tap on a row of the item list by opening RegisterGzdjdjxxActivity with the tapped
 * record's id and the flag "bg" passed as intent extras.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;


class DaoJuItemClickListener implements OnItemClickListener {

	final DaoJuXinXiListActivity activity;

	DaoJuItemClickListener(DaoJuXinXiListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("flag", "bg");
		// The clicked position is reduced by one before indexing dataList, so position 1 opens
		// element 0; a tap at position 0 would index -1.
		intent.putExtra("id", activity.dataList.get(position - 1).getId());
		intent.setClass(activity.context, RegisterGzdjdjxxActivity.class);
		activity.startActivity(intent);
	}
}
