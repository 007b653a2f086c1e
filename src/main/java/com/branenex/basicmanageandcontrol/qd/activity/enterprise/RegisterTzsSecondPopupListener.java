/*
 * Click handler that shows the activity's yzmPopup2 centred over contentScroll with no offset;
 * both fields must be set before the first click.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class RegisterTzsSecondPopupListener implements View.OnClickListener
{
	final RegisterTzsActivity activity;
	
	RegisterTzsSecondPopupListener(RegisterTzsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.yzmPopup2.showAtLocation(activity.contentScroll, Gravity.CENTER, 0, 0);
	}
}
