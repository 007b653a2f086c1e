/*
 * Click listener that sets the refresh flag and opens ZqmqjcryActivity in "dj" mode. It passes
 * only the list activity's id, with no bean.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.ZqmqjcryActivity;

class ZqmqjcryListNewClickListener implements View.OnClickListener {
    final ZqmqjcryListActivit activity;

    ZqmqjcryListNewClickListener(ZqmqjcryListActivit zqmqjcryListActivit) {
        this.activity = zqmqjcryListActivit;
    }

    @Override
    public void onClick(View view) {
        // needRefresh is static, so the value stays set after this click and can be read by any
        // ZqmqjcryListActivit instance when ZqmqjcryActivity returns.
        ZqmqjcryListActivit.needRefresh = 1;
        Intent intent = new Intent();
        intent.setClass(this.activity.context, ZqmqjcryActivity.class);
        intent.putExtra("type", "dj");
        intent.putExtra("id", this.activity.id);
        this.activity.startActivity(intent);
    }
}
