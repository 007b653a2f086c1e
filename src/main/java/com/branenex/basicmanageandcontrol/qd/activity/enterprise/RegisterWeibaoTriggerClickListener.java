package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/**
 * Click handler that forwards the click to newImage1 via performClick, so this view runs
 * newImage1's click listener.
 */
class RegisterWeibaoTriggerClickListener implements View.OnClickListener
{
	final RegisterWeibaoActivity activity;
	
	RegisterWeibaoTriggerClickListener(RegisterWeibaoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.newImage1.performClick();
	}
}
