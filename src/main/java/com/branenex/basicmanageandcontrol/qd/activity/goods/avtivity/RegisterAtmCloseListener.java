package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

/**
 * Listener类 关闭页面
 */
class RegisterAtmCloseListener implements
	android.view.View.OnClickListener {

	final RegisterAtmActivity activity;

    /**
     * 构造方法
     * 
     * @param activity
     */
    RegisterAtmCloseListener(RegisterAtmActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	// Finishes the page directly. Nothing on the form is submitted first.
    	activity.finish();
    }

}
