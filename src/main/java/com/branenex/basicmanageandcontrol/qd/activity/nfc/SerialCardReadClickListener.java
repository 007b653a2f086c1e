/*
 * Opens the serial port named ttyHSL1 and reads the SIM through it, then shows the ICCID in a
 * toast with a card-type label. Status 0 opens the serial SMS center dialog. If the port does not
 * open, a toast says the device does not support serial SIM access.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.view.View;
import android.widget.Toast;

class SerialCardReadClickListener implements View.OnClickListener{
	
	final MainActivity activity;

	SerialCardReadClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.selectedButton = 7;
		if(activity.serialReader.Open("ttyHSL1"))
		{
			byte[] SimICCID_Data = new byte[128];
			int status = activity.serialReader.readSimICCID(SimICCID_Data);
			String statusStr = "";
			switch(status)
			{
			case -1:
				statusStr = "读卡失败";
				break;
			case 0:
				statusStr = "白卡";
				break;
			case 1:
				statusStr = "成卡";
				break;
			}
			if(status==0)
				activity.showSerialImsiDialog("输入短信中心号码");;
			Toast.makeText(activity, "ICCID: "+new String(SimICCID_Data)+" 卡类型: " +statusStr, Toast.LENGTH_LONG).show();
		}
		else
		{
			Toast.makeText(activity, "设备不支持串口读写SIM卡!", Toast.LENGTH_LONG).show();
		}
	}

	
}
