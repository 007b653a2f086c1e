/*
 * Click handler that closes the Xfs list screen by finishing its activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.list;

import android.view.View;

class XfsBackClickListener implements View.OnClickListener {

	final XfsListActivity activity;

	XfsBackClickListener(XfsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
