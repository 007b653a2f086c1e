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
		// modeThreeActive is set; modeOneActive keeps its previous value.
		activity.modeThreeActive = true;
		activity.mode = 3;
		// Only modeThreeButton is drawn pressed; the other six buttons are reset.
		activity.modeOneButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.modeTwoButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.modeThreeButton.setBackgroundResource(R.drawable.frame_button_p);
		activity.blueCardReadButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.otgCardReadButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.blueCardInitButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.serialCardReadButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.showModeThree();

	}

}
