/*
 * Stores the watched field's text as lastCode on the shared FbzdzsbActivity and rebuilds
 * qdzNameEdit in the type 3 pattern without checking formType.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框TextWatcher监听，更新lastCode并刷新名称
 *
 */
class LastCodeTextWatcher implements TextWatcher {
	
	final FbzdzsbActivity activity;
	
	LastCodeTextWatcher(FbzdzsbActivity activity) {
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
		activity.lastCode = s.toString();
		if (activity.sxqmc == null) {
			activity.sxqmc = "";
		}
		if (activity.jlxmc == null) {
			activity.jlxmc = "";
		}
		if (activity.unitText == null) {
			activity.unitText = "";
		}
		if (activity.lastCode == null) {
			activity.lastCode = "";
		}
		// For example, sxqmc A, jlxmc B, an empty unitText and the text 12 give AB12 followed by
		// the fixed suffix.
		activity.qdzNameEdit.setText(activity.sxqmc + activity.jlxmc + activity.unitText + activity.lastCode + "\u53f7\u697c");
	}

}
