/*
 * Shows or hides four layouts of RegisterTuchanActivity based on the watched field's text. Exactly
 * "是" makes fenleiNineLayout, xiaofangrenLayout, cardXiaofangLayout and phoneXfrLayout visible;
 * anything else sets them to GONE.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TuchanTextWatcher implements TextWatcher {
	
	final RegisterTuchanActivity activity;

	TuchanTextWatcher(RegisterTuchanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// s + "" turns the Editable into a String for an exact match, so "是 " with a trailing
		// space, or an empty field, hides the layouts.
		if ("是".equals(s + "")) {
			activity.fenleiNineLayout.setVisibility(View.VISIBLE);
			activity.xiaofangrenLayout.setVisibility(View.VISIBLE);
			activity.cardXiaofangLayout.setVisibility(View.VISIBLE);
			activity.phoneXfrLayout.setVisibility(View.VISIBLE);
		} else {
			activity.fenleiNineLayout.setVisibility(View.GONE);
			activity.xiaofangrenLayout.setVisibility(View.GONE);
			activity.cardXiaofangLayout.setVisibility(View.GONE);
			activity.phoneXfrLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
}
