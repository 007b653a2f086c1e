package com.branenex.basicmanageandcontrol.address.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search-field watcher of AddressFinderzc (named so by its caller): a changed filter reloads
 * page 1, replacing the rows shown.
 */
class MqgAddClickListener implements TextWatcher {
	final AddressFinderzc finder;

	MqgAddClickListener(AddressFinderzc finder) {
		this.finder = finder;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		finder.hasMore = true;
		finder.rowOffset = 1;
		finder.pageNum = 1;
		finder.loadData(1, finder.pageSize, String.valueOf(s));
	}
}
