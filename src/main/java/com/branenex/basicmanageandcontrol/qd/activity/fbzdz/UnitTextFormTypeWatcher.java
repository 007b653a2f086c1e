/*
 * Stores the watched field's text as unitText on the shared FbzdzsbActivity and rebuilds
 * qdzNameEdit for form types 2 and 3. Any other type leaves the name unchanged.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框TextWatcher监听，更新unitText并按表单类型刷新名称
 */
class UnitTextFormTypeWatcher implements TextWatcher {
	
	final FbzdzsbActivity activity;
	
	UnitTextFormTypeWatcher(FbzdzsbActivity activity) {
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
		if (activity.lastCode == null) {
			activity.lastCode = "";
		}
		
		// Type 2 appends selectedItem, which has no empty default here. Type 3 appends lastCode
		// and a fixed suffix: for example, A, B, the text 5 and lastCode 2 give AB52 followed by
		// the suffix.
		if(activity.formType.equals("2")){
			activity.qdzNameEdit.setText(activity.sxqmc + activity.jlxmc + activity.unitText +  activity.selectedItem);
		}else if(activity.formType.equals("3")){
			activity.qdzNameEdit.setText(activity.sxqmc + activity.jlxmc + activity.unitText + activity.lastCode + "\u53f7\u697c");
		}
	}

}
