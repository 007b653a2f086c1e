/*
 * Click handler that opens CancelWeibaoActivity for the record in activity.id and waits for its
 * result under request code 1000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;

class RegisterWeibaoCancelListener implements View.OnClickListener
{
	final RegisterWeibaoActivity activity;
	
	RegisterWeibaoCancelListener(RegisterWeibaoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// Sets the static resumeFlag on ChangSuoListActivity before navigating away, so that
		// screen's state changes even though it is not referenced here.
		ChangSuoListActivity.resumeFlag=1;
		Intent intent = new Intent();
		intent.setClass(activity.context, CancelWeibaoActivity.class);
		intent.putExtra("id", activity.id);
		activity.startActivityForResult(intent, 1000);
	}
}
