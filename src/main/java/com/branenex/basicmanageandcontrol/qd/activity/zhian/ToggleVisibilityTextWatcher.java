/*
 * After each edit of the watched field, shows four layouts on DetaileWbActivity when the text is
 * exactly "是" and hides them otherwise. The four are fenleiNineLayout, xiaofangrenLayout,
 * cardXiaofangLayout and phoneXfrLayout.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ToggleVisibilityTextWatcher implements TextWatcher {
	ToggleVisibilityTextWatcher(DetaileWbActivity wbActivity) {
		this.wbActivity = wbActivity;
	}

	final DetaileWbActivity wbActivity;

	/**
	 * Only afterTextChanged acts; the other two callbacks are empty because the interface requires
	 * them.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Appending "" turns the Editable into its text, so the comparison is against the current
		// content. GONE rather than INVISIBLE also frees the space the layouts took.
		if ("是".equals(s + "")) {
			wbActivity.fenleiNineLayout.setVisibility(View.VISIBLE);
			wbActivity.xiaofangrenLayout.setVisibility(View.VISIBLE);
			wbActivity.cardXiaofangLayout.setVisibility(View.VISIBLE);
			wbActivity.phoneXfrLayout.setVisibility(View.VISIBLE);
		} else {
			wbActivity.fenleiNineLayout.setVisibility(View.GONE);
			wbActivity.xiaofangrenLayout.setVisibility(View.GONE);
			wbActivity.cardXiaofangLayout.setVisibility(View.GONE);
			wbActivity.phoneXfrLayout.setVisibility(View.GONE);
		}
	}
}
