/*
 * Sets openEmployeeList to true, then submits company info. The flag must be set first because
 * RegisterHotelSuccessResponseHandler reads it when the reply arrives.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHotelFlagOnClickListener implements View.OnClickListener {

	final RegisterHotelActivity activity;
	RegisterHotelFlagOnClickListener(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
    	activity.openEmployeeList = true;
    	activity.submitCompanyInfo();
	}
}
