/*
 * Handles the confirm button of the write-SIM dialog. It copies the IMSI and SMS center fields
 * into the activity and refuses with a toast when either is empty. Otherwise it registers the OTG
 * reader, writes both values and shows a toast for success or failure.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 需要输入IMSI和SM中心号码
 */
class WriteSimDialogListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity ;
	private final EditText imsiInput;
	private final EditText smsCenterInput;

	WriteSimDialogListener(MainActivity activity, EditText imsiInput, EditText smsCenterInput) {
		this.activity = activity;
		this.imsiInput = imsiInput;
		this.smsCenterInput = smsCenterInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.imsi = String.valueOf(imsiInput.getText());
		activity.smsCenter = String.valueOf(smsCenterInput.getText());
		if (activity.smsCenter == null) {
			Toast.makeText(activity, "请输入短信中心号码，再写卡!", Toast.LENGTH_LONG).show();
			return;
		}
		// The SMS center is checked before the IMSI, so when both are empty only the SMS center
		// prompt appears.
		if (activity.smsCenter.length() <= 0) {
			Toast.makeText(activity, "请输入短信中心号码，再写卡!", Toast.LENGTH_LONG).show();
			return;
		}
		if (activity.imsi == null) {
			Toast.makeText(activity, "请输入IMSI，再写卡!", Toast.LENGTH_LONG).show();
			return;
		}
		if (activity.imsi.length() <= 0) {
			Toast.makeText(activity, "请输入IMSI，再写卡!", Toast.LENGTH_LONG).show();
			return;
		}

		// If the OTG reader cannot register, nothing is shown.
		if (activity.otgReader.registerOTGCard()) {
			String msg = "写卡成功!";
			if (activity.otgReader.writeSimCard(activity.imsi,
					activity.smsCenter) == false) {
				msg = "写卡失败!";
			}
			Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
		}
	}
	
}
