/*
 * Shows or hides four rows of RegisterYaodianActivity from the text of a watched field: the
 * category, firefighter, firefighter card and firefighter phone layouts. The check runs again
 * after every edit.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class YaodianInputWatcher implements TextWatcher {
	final RegisterYaodianActivity activity;

	YaodianInputWatcher(RegisterYaodianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// "" + s turns the Editable into a String. The match is exact, so surrounding spaces
		// hide the rows.
		if ("是".equals("" + s)) {
			activity.categoryLayout.setVisibility(View.VISIBLE);
			activity.firefighterLayout.setVisibility(View.VISIBLE);
			activity.firefighterCardLayout.setVisibility(View.VISIBLE);
			activity.firefighterPhoneLayout.setVisibility(View.VISIBLE);
		} else {
			// Any other text, including an empty field, hides all four rows with GONE, so they
			// take up no space.
			activity.categoryLayout.setVisibility(View.GONE);
			activity.firefighterLayout.setVisibility(View.GONE);
			activity.firefighterCardLayout.setVisibility(View.GONE);
			activity.firefighterPhoneLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The two callbacks before and during the edit are required by TextWatcher but left empty,
	 * since only the final text matters.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
