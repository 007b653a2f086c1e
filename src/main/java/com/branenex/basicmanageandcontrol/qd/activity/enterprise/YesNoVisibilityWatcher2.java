/*
 * Watches a text field on RegisterBaoanActivity and shows four related layout rows only when the
 * whole text equals "是". Any other text, including empty text, hides them. Only afterTextChanged
 * does anything; the other two callbacks are empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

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
		// Prefixing "" turns the Editable into a String, so the comparison is exact: "是" with
		// surrounding spaces does not match. A null s becomes "null" and hides the rows instead of
		// throwing.
		if ("是".equals("" + s)) {
			// Below, the rows are hidden as GONE, so they take no layout space.
			this.activity.fenlei_nine_layout.setVisibility(View.VISIBLE);
			this.activity.xiaofangren_layout.setVisibility(View.VISIBLE);
			this.activity.card_xiaofang_layout.setVisibility(View.VISIBLE);
			this.activity.phone_xfr_layout.setVisibility(View.VISIBLE);
			return;
		}
		this.activity.fenlei_nine_layout.setVisibility(View.GONE);
		this.activity.xiaofangren_layout.setVisibility(View.GONE);
		this.activity.card_xiaofang_layout.setVisibility(View.GONE);
		this.activity.phone_xfr_layout.setVisibility(View.GONE);
	}
}
