/*
 * Closes the building list screen when its back control is clicked, by calling finish() on the
 * LpbListActivity it holds.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.View;

class LpbListBackClickListener implements android.view.View.OnClickListener {
	  final LpbListActivity activity;
     LpbListBackClickListener(LpbListActivity activity)
     {
    	 this.activity=activity;
     }
     
	@Override
	public void onClick(View view) {
		activity.finish();
	}
	
}
