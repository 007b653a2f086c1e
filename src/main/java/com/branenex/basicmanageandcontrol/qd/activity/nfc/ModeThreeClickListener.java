/*
 * Switches to mode three: sets the mode three flag, records selection 3, shows blueButton as the
 * pressed one, and then starts reading through the activity's startBlueRead.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * 选择模式三
 */
class ModeThreeClickListener implements View.OnClickListener{

	final MainActivity activity;
	
	ModeThreeClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// modeThreeActive is set; activeInForeground keeps its previous value.
		activity.modeThreeActive = true;
		activity.selectedButton = 3;
		// Only blueButton is drawn pressed; the other six buttons are reset.
		activity.nfcButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.otgButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.blueButton.setBackgroundResource(R.drawable.frame_button_p);
		activity.smsImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.otgSmsImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.simTranButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.serialImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		// Runs last, after the flag, selection and button state are updated, so the activity state
		// already reflects mode three when the read starts.
		activity.startBlueRead();

	}

}
