/*
 * Click handler that opens YuangongListActivity for the register activity's id, sent as the "dwbm"
 * extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class RegisterWeibaoYuangongListListener implements View.OnClickListener
{
	final RegisterWeibaoActivity activity;
	
	RegisterWeibaoYuangongListListener(RegisterWeibaoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(activity.context, YuangongListActivity.class);
		// YuangongListActivity reads this extra into dwpkid and sends it with every page request.
		intent.putExtra("dwbm", activity.id);
		activity.startActivity(intent);
	}
}
