/*
 * Delegates a click to the registration activity's deleteDetail and does no work of its own.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class RegisterAtmActionOneListener implements
	android.view.View.OnClickListener {

	final RegisterAtmActivity activity;

    /**
     * 构造方法
     * 
     * @param activity
     */
    RegisterAtmActionOneListener(RegisterAtmActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	activity.deleteDetail();
    }

}
