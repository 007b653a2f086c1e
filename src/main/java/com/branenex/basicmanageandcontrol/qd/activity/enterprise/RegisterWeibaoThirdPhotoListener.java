/*
 * Click handler that asks the activity to confirm deleting the third file id; clicks are ignored
 * while fewer than three ids exist.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterWeibaoThirdPhotoListener implements View.OnClickListener
{
	final RegisterWeibaoActivity activity;
	
	RegisterWeibaoThirdPhotoListener(RegisterWeibaoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.fileIds.length > 2)
			activity.showDeletePicDialog(activity.fileIds[2]);
	}
}
