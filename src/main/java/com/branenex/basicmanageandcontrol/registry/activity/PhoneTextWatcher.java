/*
 * Drops every non-digit from the registration screen's phone field as it changes, writes the
 * digits back and puts the cursor after the last one.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps only digits in the phone field of the registration screen.
 */
class PhoneTextWatcher implements TextWatcher {
	final NewZhuceLxActivity activity;

	PhoneTextWatcher(NewZhuceLxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String text = s.toString();
		String digits = text.replaceAll("[^0-9]", "");
		// The text is rewritten only when a character was dropped. For example, "13a5" becomes
		// "135" with the cursor at 3.
		if (!text.equals(digits)) {
			activity.phoneEdit.setText(digits);
			activity.phoneEdit.setSelection(digits.length());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
