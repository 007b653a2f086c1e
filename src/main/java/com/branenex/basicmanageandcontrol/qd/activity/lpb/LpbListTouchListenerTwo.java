/*
 * Moves focus to the activity's dzlxLayout whenever touched, returning false so the event is not
 * consumed and the view still handles it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.MotionEvent;
import android.view.View;

class LpbListTouchListenerTwo implements android.view.View.OnTouchListener {
	  final LpbListActivity activity;
     LpbListTouchListenerTwo(LpbListActivity activity){
    	 this.activity=activity;
     } 

	@Override
	public boolean onTouch(View view, MotionEvent pressed) {
		activity.focusView(activity.dzlxLayout);
		return false;
	}
	
}
