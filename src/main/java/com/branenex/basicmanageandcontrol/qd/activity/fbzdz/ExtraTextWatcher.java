/*
 * Stores the watched field's text as extraText on the shared FbzdzsbActivity, then rebuilds the
 * composed name in qdzNameEdit for form types 2 to 4.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框TextWatcher监听，更新extraText并按表单类型刷新名称
 *
 */
class ExtraTextWatcher implements TextWatcher {
	
	final FbzdzsbActivity activity;
	
	ExtraTextWatcher(FbzdzsbActivity activity) {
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
		// extraText is saved before the rebuild so that the type 4 branch already sees the new
		// text.
		activity.extraText = s.toString();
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
		
		// Type 4 joins sjdzName, extraText and a fixed suffix; for example, X and 3 give X3
		// followed by the suffix. Types 2 and 3 ignore extraText, and any other type leaves the
		// name unchanged.
		if(activity.formType.equals("2")){
			activity.qdzNameEdit.setText(activity.sxqmc + activity.jlxmc + activity.unitText +  activity.selectedItem);
		}else if(activity.formType.equals("3")){
			activity.qdzNameEdit.setText(activity.sxqmc + activity.jlxmc + activity.unitText + activity.lastCode + "\u53f7\u697c");
		}else if(activity.formType.equals("4")){
			// sjdzName is not defaulted, so a null sjdzName shows as "null".
			activity.qdzNameEdit.setText(activity.sjdzName + activity.extraText + "\u5355\u5143");
		}
	}

}
