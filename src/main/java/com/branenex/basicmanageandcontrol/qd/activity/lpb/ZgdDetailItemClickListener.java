/*
 * Item click listener for a ZgdDetailActivity list; a click at any position only prints an empty
 * line to standard output.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;
import android.widget.AdapterView;

class ZgdDetailItemClickListener implements AdapterView.OnItemClickListener {
	final ZgdDetailActivity activity;

	ZgdDetailItemClickListener(ZgdDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		System.out.println();
	}
}
