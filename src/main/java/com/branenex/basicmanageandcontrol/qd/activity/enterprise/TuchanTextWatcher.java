package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the four detail views only while the field reads exactly "是"; any other text, including
 * empty, hides them.
 */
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
		// Concatenation gives the plain text for comparison.
		if ("是".equals(s + "")) {
			activity.detailView4.setVisibility(View.VISIBLE);
			activity.detailView1.setVisibility(View.VISIBLE);
			activity.detailView2.setVisibility(View.VISIBLE);
			activity.detailView3.setVisibility(View.VISIBLE);
		} else {
			activity.detailView4.setVisibility(View.GONE);
			activity.detailView1.setVisibility(View.GONE);
			activity.detailView2.setVisibility(View.GONE);
			activity.detailView3.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
}
