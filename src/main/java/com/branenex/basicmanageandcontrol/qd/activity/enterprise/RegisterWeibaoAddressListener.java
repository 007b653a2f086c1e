/*
 * Click handler that opens the AddressFinderbz screen for a result, passing a bundle whose
 * "result" string is "66".
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class RegisterWeibaoAddressListener implements View.OnClickListener
{
	final RegisterWeibaoActivity activity;
	
	RegisterWeibaoAddressListener(RegisterWeibaoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(activity, AddressFinderbz.class);
		Bundle bu = new Bundle();
		// 此处跳转页面字段信息。
		bu.putString("result", "66");
		intent.putExtras(bu);
		// The chosen address comes back to the register activity under request code 0.
		activity.startActivityForResult(intent, 0);
	}
}
