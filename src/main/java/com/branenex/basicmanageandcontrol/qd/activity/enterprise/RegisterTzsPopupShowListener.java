/*
 * Click handler that shows the activity's yzmPopup centred over contentScroll with no offset; both
 * fields must be set before the first click.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class RegisterTzsPopupShowListener implements View.OnClickListener
{
	final RegisterTzsActivity activity;
	
	RegisterTzsPopupShowListener(RegisterTzsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.yzmPopup.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
	}
}
