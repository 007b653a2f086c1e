/*
 * Deletes the second attachment id through the activity; the length check makes the click do
 * nothing when fjids holds fewer than two entries.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class TxrySecondItemClickListener implements View.OnClickListener {
	final TxryActivity txryActivity;
	TxrySecondItemClickListener(TxryActivity activity)
	{
		txryActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
        if(txryActivity.fjids.length>1){
        	txryActivity.deleteAttachment(txryActivity.fjids[1]);
        }
	}

}
