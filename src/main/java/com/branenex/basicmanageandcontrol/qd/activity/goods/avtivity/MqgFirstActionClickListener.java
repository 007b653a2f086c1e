/*
 * Calls the activity's deleteDetail on each click; the listener holds nothing but the activity
 * reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;

class MqgFirstActionClickListener implements View.OnClickListener {
    final RegisterMqgActivity registerMqgActivity;

    MqgFirstActionClickListener(RegisterMqgActivity registerMqgActivity) {
        this.registerMqgActivity = registerMqgActivity;
    }

    @Override
    public void onClick(View v) {
        registerMqgActivity.deleteDetail();
    }
}
