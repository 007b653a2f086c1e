/*
 * Reads the SIM through the OTG reader on the UI thread. After marking otgSmsImsiButton as
 * selected, it registers the reader, initialises the SIM, reads the ICCID into a 128-byte buffer
 * and shows it in a toast with a card-type label. Status 0 also opens the OTG SMS center dialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.view.View;
import android.widget.Toast;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * 连接OTG模块刷卡
 */
class OtgCardReadClickListener implements View.OnClickListener {

	final MainActivity activity;

	OtgCardReadClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The selection is shown and selectedButton set to 5 before the reader registers.
		activity.nfcButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.otgButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.blueButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.smsImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.otgSmsImsiButton.setBackgroundResource(R.drawable.frame_button_p);
		activity.simTranButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.serialImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.selectedButton = 5;
		// If registration fails, the click ends silently with the selection already changed.
		if (activity.otgReader.registerOTGCard()) {
			activity.otgReader.SimInit();
			byte[] SimICCID_Data = new byte[128];
			int status = activity.otgReader.readSimICCID(SimICCID_Data);
			String statusStr = "";
			// Status -1, 0 and 1 choose the failed, blank and finished card labels; any other
			// value leaves the label empty.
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
				activity.showOtgSmsImsiDialog("输入短信中心号码");
			Toast.makeText(
					activity,
					"ICCID: " + new String(SimICCID_Data) + " 卡类型: "
							+ statusStr, Toast.LENGTH_LONG).show();
		}
	}

}
