/*
 * Opens the ATM list screen for the registration activity's current address, passing its code and
 * name as the "dzbm" and "dzmc" extras.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.goods.list.AtmListActivity;

/**
 * Listener类 atm列表
 */
class AtmListClickListener implements
	android.view.View.OnClickListener {

	final RegisterAtmActivity activity;

    /**
     * 构造方法
     * 
     * @param activity
     */
    AtmListClickListener(RegisterAtmActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	Intent intent = new Intent(activity.context,AtmListActivity.class);
    	// These values are read at click time, not when the listener is built, so an address
    	// picked later is still used.
    	intent.putExtra("dzbm", activity.addressCode);
    	intent.putExtra("dzmc", activity.addressName);
    	activity.startActivity(intent);
    }

}
