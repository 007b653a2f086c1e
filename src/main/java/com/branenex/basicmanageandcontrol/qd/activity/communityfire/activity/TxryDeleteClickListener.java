/*
 * Click handler that passes every click straight to the activity's deleteTxry; it holds no state
 * besides the activity reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class TxryDeleteClickListener implements View.OnClickListener {
	final TxryActivity txryActivity;
	TxryDeleteClickListener(TxryActivity activity)
	{
		txryActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
		txryActivity.deleteTxry();
	}

}
