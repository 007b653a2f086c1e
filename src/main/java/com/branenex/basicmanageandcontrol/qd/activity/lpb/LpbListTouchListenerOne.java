/*
 * Moves focus to the activity's dzlxLayout on any touch, and returns false so the touched view
 * still receives its normal handling.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.MotionEvent;
import android.view.View;

class LpbListTouchListenerOne implements android.view.View.OnTouchListener {
   final LpbListActivity activity;
   LpbListTouchListenerOne(LpbListActivity activity)
   {
	   this.activity=activity;
   }
   
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.focusView(activity.dzlxLayout);
		return false;
	}
	
}
