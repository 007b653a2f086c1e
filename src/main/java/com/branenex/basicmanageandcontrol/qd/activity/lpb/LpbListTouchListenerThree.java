/*
 * Moves focus to the activity's dzztLayout whenever touched, returning false so the event is not
 * consumed and the view still handles it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.MotionEvent;
import android.view.View;

class LpbListTouchListenerThree implements android.view.View.OnTouchListener {
	  final LpbListActivity activity;
  LpbListTouchListenerThree(LpbListActivity activity)
  {
	  this.activity = activity;
  } 
	@Override
	public boolean onTouch(View view, MotionEvent pressed) {
		activity.focusView(activity.dzztLayout);
		return false;
	}

}
