package com.branenex.basicmanageandcontrol.qd.activity.lpb;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * Shows the unit-type row only while the chosen house use is the enterprise option (position 1
 * of array_fwyt); the rental-house option hides it.
 */
class FwytTextWatcher implements TextWatcher {
	final SelectFwytActivity activity;

	FwytTextWatcher(SelectFwytActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String[] options = activity.getResources().getStringArray(R.array.array_fwyt);
		boolean enterprise = options.length > 1 && options[1].equals(s.toString());
		activity.dwlxLayout.setVisibility(enterprise ? View.VISIBLE : View.GONE);
	}
}
