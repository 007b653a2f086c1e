/*
 * Click handler that only forwards to the activity's deleteDetail, so all delete logic lives in
 * the activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XfzddwDeleteClickListener implements View.OnClickListener {
	final XfzddwActivity xfzddwActivity;
	XfzddwDeleteClickListener(XfzddwActivity activity)
	{
		xfzddwActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
        xfzddwActivity.deleteDetail();
	}

}
