/*
 * Click listener that sets the refresh flag and then opens ZgdActivity in "dj" mode without an id
 * extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.kzcj.list;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity.ZgdActivity;

class ZgdListNewClickListener implements View.OnClickListener {
    final ZgdListActivit activity;

    ZgdListNewClickListener(ZgdListActivit zgdListActivit) {
        this.activity = zgdListActivit;
    }

    @Override
    public void onClick(View view) {
        // needRefresh is static, so the value outlives this click and can be read on any
        // ZgdListActivit instance once ZgdActivity returns.
        ZgdListActivit.needRefresh = 1;
        Intent intent = new Intent();
        intent.setClass(this.activity.context, ZgdActivity.class);
        intent.putExtra("type", "dj");
        this.activity.startActivity(intent);
    }
}
