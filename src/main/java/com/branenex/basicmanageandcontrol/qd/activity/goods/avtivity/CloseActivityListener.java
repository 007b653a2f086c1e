/*
 * Closes RegisterGoodsActivity when the attached view is clicked, without setting a result or
 * saving anything.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.view.View.OnClickListener;

class CloseActivityListener implements OnClickListener {
	final RegisterGoodsActivity activity;
	CloseActivityListener(RegisterGoodsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
