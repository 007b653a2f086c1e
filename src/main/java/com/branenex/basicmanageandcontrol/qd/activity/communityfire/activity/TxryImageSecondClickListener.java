/*
 * Opens the image viewer with the activity's full fjpaths array and starting position 1, the
 * second picture; it differs from the first-image listener only by this index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class TxryImageSecondClickListener implements View.OnClickListener {
	final TxryActivity txryActivity;
	TxryImageSecondClickListener(TxryActivity activity)
	{
		txryActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
        Intent intent = new Intent(txryActivity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 1);
        intent.putExtra("image", txryActivity.fjpaths);
        txryActivity.startActivity(intent); 
	}

}
