/*
 * Opens the delete confirmation for the second attachment id, fjIdsCopy[1]; with fewer than two
 * entries the click is ignored, so no out-of-range index is read.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class SecondImageClickListener6 implements View.OnClickListener {
	SecondImageClickListener6(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.fjIdsCopy.length>1){
			activity.showDeletePicDialog(activity.fjIdsCopy[1]);
		}
	}

	final RegisterYinshuajyActivity activity;
}
