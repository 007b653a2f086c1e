/*
 * Asks the activity to delete the attachment at index 2 of fjids, and ignores the click when fewer
 * than three ids are present.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class TxryThirdItemClickListener implements View.OnClickListener {
	final TxryActivity txryActivity;
	TxryThirdItemClickListener(TxryActivity activity)
	{
		txryActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
        if(txryActivity.fjids.length>2){
        	txryActivity.deleteAttachment(txryActivity.fjids[2]);
        }
	}

}
