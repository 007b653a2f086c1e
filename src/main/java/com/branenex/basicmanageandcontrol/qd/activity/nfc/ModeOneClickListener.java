/*
 * Switches to mode one: marks the activity as active in the foreground, records selection 1, draws
 * only nfcButton as pressed, and then calls startNfcForeground.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * 选择模式一
 */
class ModeOneClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	ModeOneClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// modeThreeActive is cleared here; the mode two and three listeners leave activeInForeground
		// unchanged.
		activity.activeInForeground = true;
		activity.modeThreeActive = false;
		activity.selectedButton = 1;
		activity.nfcButton.setBackgroundResource(R.drawable.frame_button_p);
		activity.otgButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.blueButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.smsImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.otgSmsImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.simTranButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.serialImsiButton.setBackgroundResource(R.drawable.frame_button_d);
		
		// Called last, so the foreground flag, the cleared mode three flag and the selection are
		// already in place when startNfcForeground runs.
		activity.startNfcForeground();

	}

}
