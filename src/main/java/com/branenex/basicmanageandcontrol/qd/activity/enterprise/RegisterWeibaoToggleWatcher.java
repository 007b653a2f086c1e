/*
 * Text watcher that, after every edit, shows four sections of the register form when the watched
 * text is exactly 是 and hides them otherwise.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterWeibaoToggleWatcher implements TextWatcher
{
	final RegisterWeibaoActivity activity;
	
	RegisterWeibaoToggleWatcher(RegisterWeibaoActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The before-change and on-change callbacks do nothing, because only the final text decides
	 * visibility.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Concatenating with an empty string turns the Editable into a String for the comparison;
		// any other value, including empty text, sets GONE so the sections take no space.
		if ("是".equals("" + s)) {
			activity.fenleiNineLayout.setVisibility(View.VISIBLE);
			activity.xiaofangLayout.setVisibility(View.VISIBLE);
			activity.cardXiaofangLayout.setVisibility(View.VISIBLE);
			activity.phoneXfrLayout.setVisibility(View.VISIBLE);
		} else {
			activity.fenleiNineLayout.setVisibility(View.GONE);
			activity.xiaofangLayout.setVisibility(View.GONE);
			activity.cardXiaofangLayout.setVisibility(View.GONE);
			activity.phoneXfrLayout.setVisibility(View.GONE);
		}
	}
}
