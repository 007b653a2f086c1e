/*
 * Click handler that ends the activity passed to its constructor by calling finish on it, whatever
 * view was clicked.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class CancelJiayouzCloseListener implements View.OnClickListener
{
	final CancelJiayouzActivity activity;
	
	CancelJiayouzCloseListener(CancelJiayouzActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
