package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;

class ToggleFieldsWatcher implements android.text.TextWatcher {
	final RegisterXiuxianfuwuActivity activity;

	ToggleFieldsWatcher(final RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String text = "" + editable;
		// Only the exact text "是" shows the four extra fields. Any other value, including empty,
		// hides them.
		if ("是".equals(text)) {
			this.activity.categoryLayout.setVisibility(0);
			this.activity.xfrLayout.setVisibility(0);
			this.activity.xfrCardLayout.setVisibility(0);
			this.activity.xfrPhoneLayout.setVisibility(0);
			return;
		}
		// 8 is View.GONE, so hidden fields take no layout space. The 0 above is View.VISIBLE.
		this.activity.categoryLayout.setVisibility(8);
		this.activity.xfrLayout.setVisibility(8);
		this.activity.xfrCardLayout.setVisibility(8);
		this.activity.xfrPhoneLayout.setVisibility(8);
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count) {
	}
}
