/*
 * Moves focus to the activity's dzztLayout on any touch, and returns false so the touch is not
 * consumed and the view still handles it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.view.MotionEvent;
import android.view.View;

class LpbListTouchListenerFour implements android.view.View.OnTouchListener {
 final LpbListActivity activity;	
  LpbListTouchListenerFour(LpbListActivity activity)
  {
	  this.activity=activity;
  }    
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.focusView(activity.dzztLayout);
		return false;
	}
	
}
