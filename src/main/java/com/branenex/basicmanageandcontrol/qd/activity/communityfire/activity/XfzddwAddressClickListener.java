/*
 * Opens AddressFinderbz for result with request code 0, passing a bundle with result set to the
 * string "66" and category set to 1; whatever it returns reaches the activity's result callback
 * under code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class XfzddwAddressClickListener implements View.OnClickListener  {
	final XfzddwActivity xfzddwActivity;
	XfzddwAddressClickListener(XfzddwActivity activity)
	{
		xfzddwActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
        intent.setClass(xfzddwActivity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
    	bundle.putString("result", "66");
    	bundle.putInt("category", 1);
    	intent.putExtras(bundle);
    	xfzddwActivity.startActivityForResult(intent, 0);
	}

}
