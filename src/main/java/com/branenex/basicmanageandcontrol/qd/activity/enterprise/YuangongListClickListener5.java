/*
 * Opens YuangongListActivity for the current club without waiting for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class YuangongListClickListener5 implements View.OnClickListener {
    //人员列表
    final RegisterNopersonClubActivity nopersonActivity;

    YuangongListClickListener5(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(nopersonActivity.context,
                YuangongListActivity.class);
        // Only the club id is sent, under dwbm; unlike MemberListClickListener2, no dwlx value is
        // passed.
        intent.putExtra("dwbm", nopersonActivity.id);
        nopersonActivity.startActivity(intent);
    }
}
