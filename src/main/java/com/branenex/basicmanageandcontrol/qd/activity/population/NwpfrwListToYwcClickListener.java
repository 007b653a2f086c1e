/*
 * On click, opens NwpfrwywcListActivity. The intent's class is set with activity.context, and the
 * activity itself calls startActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.view.View;

class NwpfrwListToYwcClickListener implements View.OnClickListener {
    final NwpfrwListActivity activity;
	NwpfrwListToYwcClickListener(NwpfrwListActivity activity) {
        this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, NwpfrwywcListActivity.class);
		activity.startActivity(intent);
	}
}
