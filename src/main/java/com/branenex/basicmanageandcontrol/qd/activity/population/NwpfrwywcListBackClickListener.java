/*
 * Finishes the owning NwpfrwywcListActivity on click, which closes that list screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class NwpfrwywcListBackClickListener implements View.OnClickListener {
    final NwpfrwywcListActivity activity;
	NwpfrwywcListBackClickListener(NwpfrwywcListActivity activity) {
        this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
