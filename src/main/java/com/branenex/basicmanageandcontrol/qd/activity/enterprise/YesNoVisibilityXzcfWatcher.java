package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;

class YesNoVisibilityXzcfWatcher implements TextWatcher {
	final RegisterXzcfActivity activity;

	YesNoVisibilityXzcfWatcher(RegisterXzcfActivity registerXzcfActivity) {
		this.activity = registerXzcfActivity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		// Adding "" makes a null safe here. Only the exact text 是 shows the four layouts, and
		// anything else hides them.
		if ("是".equals("" + s)) {
			// 0 is View.VISIBLE and 8 below is View.GONE, so hidden rows take no space.
			this.activity.mCategoryLayout.setVisibility(0);
			this.activity.mZdlgrLayout.setVisibility(0);
			this.activity.mZjhmLayout.setVisibility(0);
			this.activity.mLxdhLayout.setVisibility(0);
			return;
		}
		this.activity.mCategoryLayout.setVisibility(8);
		this.activity.mZdlgrLayout.setVisibility(8);
		this.activity.mZjhmLayout.setVisibility(8);
		this.activity.mLxdhLayout.setVisibility(8);
	}
}
