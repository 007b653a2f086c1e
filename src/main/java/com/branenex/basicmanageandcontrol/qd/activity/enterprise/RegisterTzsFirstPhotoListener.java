/*
 * Click handler that asks the activity to show its delete dialog for the first attachment id; with
 * an empty id array the click does nothing.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterTzsFirstPhotoListener implements View.OnClickListener
{
	final RegisterTzsActivity activity;
	
	RegisterTzsFirstPhotoListener(RegisterTzsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.attachmentIds.length > 0)
			activity.showPicDeleteDialog(activity.attachmentIds[0]);
	}
}
