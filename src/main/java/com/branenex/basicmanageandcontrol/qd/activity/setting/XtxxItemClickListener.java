/*
 * Opens XtxxDetail for the tapped row. It passes the XtxxBean at that position in the activity's
 * list as the serializable extra xtxx, which XtxxDetail reads back in initLayout.
 */
package com.branenex.basicmanageandcontrol.qd.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class XtxxItemClickListener implements AdapterView.OnItemClickListener {

	final XtxxlistActivity activity;

	XtxxItemClickListener(XtxxlistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		Intent intent = new Intent();
		intent.setClass(activity, XtxxDetail.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("xtxx", activity.list.get(position));
		intent.putExtras(bundle);
		activity.startActivity(intent);

	}
}
