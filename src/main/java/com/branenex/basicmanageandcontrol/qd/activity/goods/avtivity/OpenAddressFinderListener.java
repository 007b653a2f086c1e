/*
 * Starts AddressFinderbz for a result from RegisterGoodsActivity, passing a result string of "66"
 * and a category of 1 in the extras bundle.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class OpenAddressFinderListener implements OnClickListener {
	final RegisterGoodsActivity activity;
	OpenAddressFinderListener(RegisterGoodsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent addressFinderIntent = new Intent();
		addressFinderIntent.setClass(activity, AddressFinderbz.class);
		Bundle bundle = new Bundle();
		bundle.putString("result", "66");
		bundle.putInt("category", 1);
		addressFinderIntent.putExtras(bundle);
		// Request code 0 differs from code 3, which TakePhotoClickListener uses, so the two
		// replies can be told apart when they return to the activity.
		activity.startActivityForResult(addressFinderIntent, 0);
	}

}
