/*
 * Sets openEmployeeList to false before submitting company info. A successful submit then only
 * finishes the activity and does not open the employee list.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class RegisterHotelFlagOffClickListener implements View.OnClickListener {

	final RegisterHotelActivity activity;
	RegisterHotelFlagOffClickListener(RegisterHotelActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openEmployeeList = false;
		activity.submitCompanyInfo();

	}
}
