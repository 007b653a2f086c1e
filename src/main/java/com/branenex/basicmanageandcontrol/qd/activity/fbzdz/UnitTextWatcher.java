/*
 * Stores the watched field's text as unitText on the shared FbzdzsbActivity and rebuilds
 * qdzNameEdit in the type 2 pattern without checking formType.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框TextWatcher监听，更新unitText并刷新名称
 *
 */
class UnitTextWatcher implements TextWatcher {
	
	final FbzdzsbActivity activity;
	
	UnitTextWatcher(FbzdzsbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.unitText = s.toString();
		if (activity.sxqmc == null) {
			activity.sxqmc = "";
		}
		if (activity.jlxmc == null) {
			activity.jlxmc = "";
		}
		if (activity.unitText == null) {
			activity.unitText = "";
		}
		// For example, sxqmc A, jlxmc B, the text 5 and selectedItem X give AB5X. lastCode is
		// neither defaulted nor used here.
		activity.qdzNameEdit.setText(activity.sxqmc + activity.jlxmc + activity.unitText +  activity.selectedItem);
	}

}
