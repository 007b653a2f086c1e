/*
 * Reads the SIM through the Bluetooth reader on the UI thread. It first marks the SMS/IMSI button
 * as selected and checks that an address is chosen. It then registers the reader, initialises the
 * SIM channel, reads the ICCID into a buffer and shows it in a toast with a card-type label. A
 * card that reports status 0 also opens the SMS center input dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.view.View;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * 外接蓝牙读卡器刷卡
 */
class BlueCardReadClickListener implements View.OnClickListener {

	final MainActivity activity;

	BlueCardReadClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Buttons are repainted and selectedButton set to 4 before the address check, so the
		// button looks selected even when reading is refused.
		activity.nfcButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.otgButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.blueButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.smsImsiButton.setBackgroundResource(R.drawable.frame_button_p);
		activity.otgSmsImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.simTranButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.serialImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.selectedButton = 4;
		if (activity.blueAddress == null) {
			Toast.makeText(activity, "请选择蓝牙设备，再读卡!", Toast.LENGTH_LONG).show();
			return;
		}
		if (activity.blueAddress.length() <= 0) {
			Toast.makeText(activity, "请选择蓝牙设备，再读卡!", Toast.LENGTH_LONG).show();
			return;
		}
		// When registration fails, the click ends without any message.
		if (activity.blueReader.registerBlueCard(
				activity.blueAddress) == true) {
			activity.blueReader.SimInit();
			byte[] SimICCID_Data = new byte[128];
			int status = activity.blueReader.readSimICCID(SimICCID_Data);
			String statusStr = "";
			// Status -1, 0 and 1 map to the labels for a failed read, a blank card and a finished
			// card; any other value leaves the label empty in the toast.
			switch (status) {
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
			if (status == 0)
				activity.showSmsImsiDialog("输入短信中心号码");
			Toast.makeText(
					activity,
					"ICCID: " + new String(SimICCID_Data)
							+ " 卡类型: " + statusStr, Toast.LENGTH_LONG).show();
		}

	}
}
