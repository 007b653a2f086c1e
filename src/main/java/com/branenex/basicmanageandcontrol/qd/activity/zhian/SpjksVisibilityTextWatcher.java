/*
 * Shows spjksxtsl_layout when the watched text is exactly "是" and sets it to GONE for any other
 * text. The check runs after each edit, so GONE also removes the row's space from the layout. Only
 * afterTextChanged does anything.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.branenex.basicmanageandcontrol.qd.R;

/**
 * DetaileHospitalActivity: 输入为“是”时显示 spjksxtsl_layout，否则隐藏。
 */
class SpjksVisibilityTextWatcher implements TextWatcher {
	final com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileHospitalActivity activity;
	SpjksVisibilityTextWatcher(com.branenex.basicmanageandcontrol.qd.activity.zhian.DetaileHospitalActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// Concatenating with "" turns a null Editable into the text null. The match is exact, so
		// surrounding spaces or extra characters hide the layout.
		String temp = "" + s;
		if("是".equals(temp)) {
			((LinearLayout)activity.findViewById(R.id.spjksxtsl_layout)).setVisibility(View.VISIBLE);
		}else {
			((LinearLayout)activity.findViewById(R.id.spjksxtsl_layout)).setVisibility(View.GONE);
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}
}
