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
		// Clears modeThreeActive but leaves modeOneActive as it was.
		activity.modeThreeActive = false;
		activity.mode = 2;
		// Seven buttons are repainted; only modeTwoButton gets the pressed background.
		activity.modeOneButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.modeTwoButton.setBackgroundResource(R.drawable.frame_button_p);
		activity.modeThreeButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.blueCardReadButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.otgCardReadButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.blueCardInitButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.serialCardReadButton.setBackgroundResource(R.drawable.frame_button_d);
		activity.showModeTwo();

	}

}
