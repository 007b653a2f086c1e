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
		// modeThreeActive is cleared here; the mode two and three listeners leave modeOneActive
		// unchanged.
		activity.modeOneActive = true;
		activity.modeThreeActive = false;
		activity.mode = 1;
		// Exactly one of the seven buttons gets frame_button_p; the other six are reset to
		// frame_button_d.
		activity.modeOneButton.setBackgroundResource(R.drawable.frame_button_p);
		activity.modeTwoButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.modeThreeButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.blueCardReadButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.otgCardReadButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.blueCardInitButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.serialCardReadButton.setBackgroundResource(R.drawable.frame_button_d);
		
		activity.showModeOne();

	}

}
