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
			this.activity.fenlei_nine_layout.setVisibility(0);
			this.activity.rlxiaofangren.setVisibility(0);
			this.activity.rlcardxiaofang.setVisibility(0);
			this.activity.rsphone_xiaofang.setVisibility(0);
			return;
		}
		this.activity.fenlei_nine_layout.setVisibility(8);
		this.activity.rlxiaofangren.setVisibility(8);
		this.activity.rlcardxiaofang.setVisibility(8);
		this.activity.rsphone_xiaofang.setVisibility(8);
	}
}
