/*
 * Asks the activity to confirm deleting the first attachment in fjIdsCopy; the length check makes
 * a click do nothing when that array is empty.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

class FirstImageClickListener6 implements View.OnClickListener {
	FirstImageClickListener6(RegisterYinshuajyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.fjIdsCopy.length>0){
			activity.showDeletePicDialog(activity.fjIdsCopy[0]);
		}
		
	}
	final RegisterYinshuajyActivity activity;
}
