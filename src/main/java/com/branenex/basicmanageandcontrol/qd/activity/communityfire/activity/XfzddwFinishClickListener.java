/*
 * Click handler that closes the activity with finish, adding no result or navigation of its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class XfzddwFinishClickListener implements View.OnClickListener {
	final XfzddwActivity xfzddwActivity;
	XfzddwFinishClickListener(XfzddwActivity activity)
	{
		xfzddwActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
        xfzddwActivity.finish();
	}

}
