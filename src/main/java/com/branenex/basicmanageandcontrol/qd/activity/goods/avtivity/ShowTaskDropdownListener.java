/*
 * Click listener that only delegates to RegisterGoodsActivity.showTaskDropdown and holds the
 * activity as its sole state.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.view.View.OnClickListener;

class ShowTaskDropdownListener implements OnClickListener {
	final RegisterGoodsActivity activity;
	ShowTaskDropdownListener(RegisterGoodsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTaskDropdown();
	}

}
