/*
 * Rebuilds the composed name shown in qdzNameEdit whenever the watched field changes, using the
 * name pieces that other watchers store on the shared FbzdzsbActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.fbzdz;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本改变时按表单类型刷新名称
 *
 */
class AddressRefreshTextWatcher implements TextWatcher {
	
	final FbzdzsbActivity activity;
	
	AddressRefreshTextWatcher(FbzdzsbActivity activity) {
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
		
		// Null pieces become empty strings so that concatenation does not print the word null;
		// selectedItem and sjdzName get no such default here.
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
		// Type 2 ends with selectedItem, and types 3 and 4 add fixed suffixes. Only type 5 uses
		// the watched text s: for example, sjdzName X and s 101 give X101. Any other type leaves
		// the name as it is.
		if(activity.formType.equals("2")){
			activity.qdzNameEdit.setText(activity.sxqmc + activity.jlxmc + activity.unitText + activity.selectedItem);
		}else if(activity.formType.equals("3")){
			activity.qdzNameEdit.setText(activity.sxqmc + activity.jlxmc + activity.unitText + activity.lastCode + "\u53f7\u697c");
		}else if(activity.formType.equals("4")){
			activity.qdzNameEdit.setText(activity.sjdzName + activity.extraText + "\u5355\u5143");
		}else if(activity.formType.equals("5")){
			activity.qdzNameEdit.setText(activity.sjdzName + s);
		}
	}

}
