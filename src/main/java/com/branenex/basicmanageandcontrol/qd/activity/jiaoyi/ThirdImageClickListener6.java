/*
 * Offers to delete the third attachment id, fjIdsCopy[2], and ignores the click when fjIdsCopy
 * holds fewer than three entries.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class ThirdImageClickListener6 implements View.OnClickListener {
	ThirdImageClickListener6(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.fjIdsCopy.length>2){
			activity.showDeletePicDialog(activity.fjIdsCopy[2]);
		}
	}

	final RegisterYinshuajyActivity activity;
}
