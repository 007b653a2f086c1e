/*
 * Switches to mode two: clears the mode three flag, records selection 2, shows otgButton as
 * pressed, and then starts reading through the activity's startOtgRead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * 选择模式二
 */
class ModeTwoClickListener implements View.OnClickListener{

	final MainActivity activity;

	ModeTwoClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clears modeThreeActive but leaves activeInForeground as it was.
		activity.modeThreeActive = false;
		activity.selectedButton = 2;
		// Seven buttons are repainted; only otgButton gets the pressed background.
		activity.nfcButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.otgButton.setBackgroundResource(R.drawable.frame_button_p);
		activity.blueButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.smsImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.otgSmsImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.simTranButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.serialImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		// Called only after the flag, selection and buttons are updated, so startOtgRead runs with
		// the activity already in mode two state.
		activity.startOtgRead();

	}

}
