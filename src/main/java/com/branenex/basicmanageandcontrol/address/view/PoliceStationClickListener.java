/*
 * Opens the jlx selector of an AddressFinderWsxx screen only when jlxValue's tag is non-null and
 * is neither empty nor the text "null". In any other case it shows a toast instead.
 */
package com.branenex.basicmanageandcontrol.address.view;

import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class PoliceStationClickListener implements View.OnClickListener {

	final AddressFinderWsxx finder;

	PoliceStationClickListener(AddressFinderWsxx finder) {
		this.finder = finder;
	}

	@Override
	public void onClick(View v) {
		if (finder.jlxValue.getTag() != null
				&& !finder.jlxValue.getTag().equals("")
				&& !finder.jlxValue.getTag().equals("null")) {
			finder.openSelector("jlx");
		} else {
			ToastUtil.showToast("请先选择派出所");
		}
	}
}
