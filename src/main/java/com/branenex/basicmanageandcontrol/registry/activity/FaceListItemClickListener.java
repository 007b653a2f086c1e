package com.branenex.basicmanageandcontrol.registry.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class FaceListItemClickListener implements AdapterView.OnItemClickListener {
	final FacealignmentListActivity activity;

	FaceListItemClickListener(FacealignmentListActivity facealignmentlist) {
		this.activity = facealignmentlist;
	}

	/**
	 * Rows are read at position - 1, so position 1 maps to the first rxbdList entry.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.context, FacealignmentActivity.class);
		intent.putExtra("sfzh", activity.rxbdList.get(position - 1).getSfzh());
		intent.putExtra("xm", activity.rxbdList.get(position - 1).getXm());
		intent.putExtra("xp", activity.rxbdList.get(position - 1).getXp());
		intent.putExtra("mz", activity.rxbdList.get(position - 1).getMz());
		// The caller receives the chosen person's sfzh, xm, xp and mz.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
