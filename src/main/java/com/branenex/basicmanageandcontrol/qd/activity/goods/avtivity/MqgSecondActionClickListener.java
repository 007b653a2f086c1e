/*
 * Calls the activity's showTaskDropdown on each click; the listener holds nothing but the activity
 * reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class MqgSecondActionClickListener implements View.OnClickListener {
    final RegisterMqgActivity registerMqgActivity;

    MqgSecondActionClickListener(RegisterMqgActivity registerMqgActivity) {
        this.registerMqgActivity = registerMqgActivity;
    }

    @Override
    public void onClick(View v) {
        registerMqgActivity.showTaskDropdown();
    }
}
