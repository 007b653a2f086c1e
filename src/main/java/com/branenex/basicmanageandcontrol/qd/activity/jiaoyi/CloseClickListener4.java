/*
 * Click handler that closes the RegisterYinzhangjyActivity it was built with by calling finish on
 * each click.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class CloseClickListener4 implements View.OnClickListener {
	CloseClickListener4(RegisterYinzhangjyActivity activity) {
		this.activity = activity;
	}
	final RegisterYinzhangjyActivity activity;
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
