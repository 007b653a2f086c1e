/*
 * Click handler that closes the GoodsActivity it was built with by calling finish on it.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.view.View;

class GoodsCloseListener implements View.OnClickListener {
	final GoodsActivity activity;

	GoodsCloseListener(GoodsActivity goods) {
		this.activity = goods;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
