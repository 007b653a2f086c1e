/*
 * Click handler that calls the activity's showAddressDropDown; it keeps only the activity
 * reference given at construction.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XfzddwDropDownClickListener implements View.OnClickListener {
	final XfzddwActivity xfzddwActivity;
	XfzddwDropDownClickListener(XfzddwActivity activity)
	{
		xfzddwActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
        xfzddwActivity.showAddressDropDown();
	}

}
