/*
 * Click handler that asks the activity to confirm deleting the second file id; clicks are ignored
 * while fewer than two ids exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterWeibaoSecondPhotoListener implements View.OnClickListener
{
	final RegisterWeibaoActivity activity;
	
	RegisterWeibaoSecondPhotoListener(RegisterWeibaoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.fileIds.length > 1)
			activity.showDeletePicDialog(activity.fileIds[1]);
	}
}
