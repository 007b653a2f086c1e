/*
 * Starts the activity's discovery through doDiscovery2, then hides the clicked view so it cannot
 * be clicked again.
 */
package com.branenex.basicmanageandcontrol.qd.activity.nfc;

import android.view.View;

class HideViewClickListener implements View.OnClickListener{

	final DeviceListActivity activity;
	
	HideViewClickListener(DeviceListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.doDiscovery2();
		v.setVisibility(View.GONE);
	}

}
