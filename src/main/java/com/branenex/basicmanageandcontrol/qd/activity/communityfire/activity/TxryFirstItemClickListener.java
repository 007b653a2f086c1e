package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.view.View;

class TxryFirstItemClickListener implements View.OnClickListener {
	final TxryActivity txryActivity;
	TxryFirstItemClickListener(TxryActivity activity)
	{
		txryActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
        // The bounds check keeps the click harmless with no ids; fjids itself must be
        // non-null.
        if(txryActivity.fjids.length>0){
        	txryActivity.deleteAttachment(txryActivity.fjids[0]);
        }
	}

}
