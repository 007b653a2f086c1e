/*
 * Handles a click that needs a chosen Bluetooth reader address: with none it shows a toast,
 * otherwise it registers the reader and, on success, starts SimCommandThread so the SIM commands
 * are sent off the UI thread, passing itself so the thread can reach the activity and its reader.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * 注册蓝牙读卡器，并发送SIM卡指令
 */
class BlueCardInitClickListener implements View.OnClickListener{

	final MainActivity activity;
	
	BlueCardInitClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.blueAddress==null)
		{
			Toast.makeText(activity, "请选择蓝牙设备，再读卡!", Toast.LENGTH_LONG).show();
			return ;
		}
		if(activity.blueAddress.length()<=0)
		{
			Toast.makeText(activity, "请选择蓝牙设备，再读卡!", Toast.LENGTH_LONG).show();
			return ;
		}
		// selectedButton is set before registering, so it stays 6 even when registration fails.
		activity.selectedButton = 6;
		if(activity.blueReader.registerBlueCard(activity.blueAddress))
		{
			Log.e("sim", "registerBlueCard ok");
			new SimCommandThread(this).start();
		}
		else
		{
			Log.e("sim", "close ok");
			Toast.makeText(activity, "请确认蓝牙设备已经连接，再读卡!", Toast.LENGTH_LONG).show();
		}
	}
}
