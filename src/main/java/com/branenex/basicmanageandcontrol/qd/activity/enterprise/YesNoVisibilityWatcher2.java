package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;

class YesNoVisibilityWatcher2 implements TextWatcher {
	final RegisterBaoanActivity activity;

	YesNoVisibilityWatcher2(RegisterBaoanActivity registerBaoanActivity) {
		this.activity = registerBaoanActivity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		// Adding "" turns a null into "null", so this cannot throw. Any text other than exactly 是,
		// including surrounding spaces, hides the four layouts.
		if ("是".equals("" + s)) {
			// 0 is View.VISIBLE and 8 below is View.GONE, so hidden rows take no layout space.
			this.activity.fenlei_nine_layout.setVisibility(0);
			this.activity.xiaofangren_layout.setVisibility(0);
			this.activity.card_xiaofang_layout.setVisibility(0);
			this.activity.phone_xfr_layout.setVisibility(0);
			return;
		}
		this.activity.fenlei_nine_layout.setVisibility(8);
		this.activity.xiaofangren_layout.setVisibility(8);
		this.activity.card_xiaofang_layout.setVisibility(8);
		this.activity.phone_xfr_layout.setVisibility(8);
	}
}
