/*
 * Shows or hides the registration form's field groups whenever the watched text changes, choosing
 * one of three fixed layouts from the final text. Only afterTextChanged acts; the other two
 * callbacks are empty. Each branch sets every view it touches explicitly, so the visible set
 * depends only on the current text and never on the previous state.
 */
package com.branenex.basicmanageandcontrol.qd.activity.rentalhouse;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RentalTypeWatcher implements TextWatcher{
	final RegisterRentalHouseActivity activity;
	RentalTypeWatcher(RegisterRentalHouseActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Concatenating with an empty string turns the Editable into its text. A null Editable
		// becomes the string "null", which matches neither case.
		if ("出租".equals("" + s)) {
			activity.chengzuLayout.setVisibility(View.VISIBLE);
			activity.qizuLayout.setVisibility(View.VISIBLE);
			activity.jiezuLayout.setVisibility(View.VISIBLE);
			activity.sfdjbaLayout.setVisibility(View.VISIBLE);
			activity.fwlxLayout.setVisibility(View.VISIBLE);
			// Under "出租", fwlxLayout is shown and fwlx2Layout is hidden; the "自用" branch swaps
			// these two.
			activity.fwlx2Layout.setVisibility(View.GONE);
			activity.fwxzLayout.setVisibility(View.VISIBLE);
			activity.sfblText.setVisibility(View.GONE);
			activity.sfblxmText.setVisibility(View.VISIBLE);
			activity.sfbldhText.setVisibility(View.VISIBLE);
			activity.chuzuNameLayout.setVisibility(View.VISIBLE);
			activity.chuzuPhoneLayout.setVisibility(View.VISIBLE);
			activity.fwszdLayout.setVisibility(View.GONE);
			activity.sfcqLayout.setVisibility(View.VISIBLE);
			activity.gljbLayout.setVisibility(View.VISIBLE);
			activity.cardidChuzuLayout.setVisibility(View.VISIBLE);
		} else if ("自用".equals("" + s)) {
			activity.chengzuLayout.setVisibility(View.GONE);
			activity.qizuLayout.setVisibility(View.GONE);
			activity.jiezuLayout.setVisibility(View.GONE);
			activity.sfdjbaLayout.setVisibility(View.GONE);
			activity.fwlxLayout.setVisibility(View.GONE);
			activity.fwlx2Layout.setVisibility(View.VISIBLE);
			activity.fwxzLayout.setVisibility(View.VISIBLE);
			activity.sfcqLayout.setVisibility(View.VISIBLE);
			activity.sfblText.setVisibility(View.GONE);
			activity.sfblxmText.setVisibility(View.VISIBLE);
			activity.sfbldhText.setVisibility(View.VISIBLE);
			activity.chuzuNameLayout.setVisibility(View.GONE);
			activity.chuzuPhoneLayout.setVisibility(View.GONE);
			activity.fwszdLayout.setVisibility(View.GONE);
			activity.gljbLayout.setVisibility(View.GONE);
			activity.sfcqLayout.setVisibility(View.VISIBLE);
			activity.cardidChuzuLayout.setVisibility(View.GONE);
		} else {
			activity.chuzuNameLayout.setVisibility(View.GONE);
			activity.chuzuPhoneLayout.setVisibility(View.GONE);
			activity.chengzuLayout.setVisibility(View.GONE);
			activity.qizuLayout.setVisibility(View.GONE);
			activity.jiezuLayout.setVisibility(View.GONE);
			activity.sfdjbaLayout.setVisibility(View.GONE);
			activity.fwlxLayout.setVisibility(View.GONE);
			activity.fwlx2Layout.setVisibility(View.GONE);
			activity.fwxzLayout.setVisibility(View.GONE);
			activity.sfblText.setVisibility(View.GONE);
			activity.sfblxmText.setVisibility(View.GONE);
			activity.sfbldhText.setVisibility(View.GONE);
			activity.fwszdLayout.setVisibility(View.GONE);
			activity.sfcqLayout.setVisibility(View.GONE);
			activity.gljbLayout.setVisibility(View.GONE);
			activity.cardidChuzuLayout.setVisibility(View.GONE);
		}	
	}

	
	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
	
	}

}
