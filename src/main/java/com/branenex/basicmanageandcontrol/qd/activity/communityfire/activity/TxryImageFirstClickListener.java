/*
 * Opens the image viewer with the activity's whole fjpaths array and starting position 0, so the
 * viewer gets the full list and begins at the first picture.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class TxryImageFirstClickListener implements View.OnClickListener {
	final TxryActivity txryActivity;
	TxryImageFirstClickListener(TxryActivity activity)
	{
		txryActivity = activity;
	}
	
	@Override
	public void onClick(View v) {
        Intent intent = new Intent(txryActivity.context, MImageDetailsActivity.class);
        intent.putExtra("image_position", 0);
        intent.putExtra("image", txryActivity.fjpaths);
        txryActivity.startActivity(intent); 
	}

}
