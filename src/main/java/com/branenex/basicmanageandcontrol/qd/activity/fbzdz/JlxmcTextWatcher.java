/*
 * Stores the watched field's text as jlxmc on the shared FbzdzsbActivity and rebuilds the composed
 * name in qdzNameEdit for form types 2 and 3.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 街路巷名称输入框TextWatcher监听
 *
 */
class JlxmcTextWatcher implements TextWatcher {
	
	final FbzdzsbActivity activity;
	
	JlxmcTextWatcher(FbzdzsbActivity activity) {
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
		//街路巷发生改变
		activity.jlxmc = s.toString();
		// The other pieces default to empty strings, so a piece not yet entered adds nothing to
		// the name.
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
		
		// Only types 2 and 3 are handled here; every other type leaves the name as it is.
		if(activity.formType.equals("2")){
			activity.qdzNameEdit.setText(activity.sxqmc + activity.jlxmc + activity.unitText +  activity.selectedItem);
		}else if(activity.formType.equals("3")){
			activity.qdzNameEdit.setText(activity.sxqmc + activity.jlxmc + activity.unitText + activity.lastCode + "\u53f7\u697c");
		}
	}

}
