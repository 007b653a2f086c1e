/*
 * Shows or hides the category and xfr rows as the watched text changes. The rows appear only when
 * the text is exactly "是", and the same literal makes SubmitFormListener read those fields. Any
 * other text sets all four rows to GONE.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ToggleFieldsWatcher implements android.text.TextWatcher {
	final RegisterXiuxianfuwuActivity activity;

	ToggleFieldsWatcher(final RegisterXiuxianfuwuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Concatenation turns a null Editable into the text "null" instead of throwing, and that
		// text hides the rows.
		String text = "" + s;
		if ("是".equals(text)) {
			this.activity.categoryLayout.setVisibility(View.VISIBLE);
			this.activity.xfrLayout.setVisibility(View.VISIBLE);
			this.activity.xfrCardLayout.setVisibility(View.VISIBLE);
			this.activity.xfrPhoneLayout.setVisibility(View.VISIBLE);
			return;
		}
		// Hidden fields are GONE, so they take no layout space.
		this.activity.categoryLayout.setVisibility(View.GONE);
		this.activity.xfrLayout.setVisibility(View.GONE);
		this.activity.xfrCardLayout.setVisibility(View.GONE);
		this.activity.xfrPhoneLayout.setVisibility(View.GONE);
	}

	/**
	 * Only afterTextChanged is used; this method and onTextChanged are empty because TextWatcher
	 * requires them.
	 */
	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count) {
	}
}
