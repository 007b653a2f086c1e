/*
 * Click listener that hands the delete action straight to RegisterGoodsActivity.deleteRecord and
 * keeps no state of its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.view.View.OnClickListener;

class DeleteRecordListener implements OnClickListener {
	final RegisterGoodsActivity activity;
	DeleteRecordListener(RegisterGoodsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deleteRecord();
	}

}
