/*
 * Click handler whose onClick does nothing. The stored activity and the clicked view are both
 * ignored.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;

class NwpfrwywcListNoopClickListener implements View.OnClickListener {
    final NwpfrwywcListActivity activity;
	NwpfrwywcListNoopClickListener(NwpfrwywcListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {

	}

}
