/*
 * Delegates a click to the registration activity's showTaskDropdown. The listener keeps only the
 * activity it was built with.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class RegisterAtmActionTwoListener implements
	android.view.View.OnClickListener {

	final RegisterAtmActivity activity;

    /**
     * 构造方法
     * 
     * @param activity
     */
    RegisterAtmActionTwoListener(RegisterAtmActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	activity.showTaskDropdown();
    }

}
