/*
 * Mirrors YesNoVisibilityWatcher2 for RegisterXzcfActivity. It shows fenlei_nine_layout,
 * rlxiaofangren, rlcardxiaofang and rsphone_xiaofang only when the watched text is exactly "是",
 * and hides all four otherwise.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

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
		// The "" prefix turns the Editable into a String; surrounding spaces make the match fail,
		// and a null s becomes "null".
		if ("是".equals("" + s)) {
			// Below, the rows are hidden as GONE, so they take no space.
			this.activity.fenlei_nine_layout.setVisibility(View.VISIBLE);
			this.activity.rlxiaofangren.setVisibility(View.VISIBLE);
			this.activity.rlcardxiaofang.setVisibility(View.VISIBLE);
			this.activity.rsphone_xiaofang.setVisibility(View.VISIBLE);
			return;
		}
		this.activity.fenlei_nine_layout.setVisibility(View.GONE);
		this.activity.rlxiaofangren.setVisibility(View.GONE);
		this.activity.rlcardxiaofang.setVisibility(View.GONE);
		this.activity.rsphone_xiaofang.setVisibility(View.GONE);
	}
}
