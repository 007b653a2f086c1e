/*
 * Finishes the owning NwpfrwListActivity on click, which closes the list screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class NwpfrwListBackClickListener implements View.OnClickListener {
    final NwpfrwListActivity activity;
	NwpfrwListBackClickListener(NwpfrwListActivity activity) {
        this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
