/*
 * Opens MemberListActivity for the current club without waiting for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.qiye.member.MemberListActivity;

class MemberListClickListener2 implements View.OnClickListener {
    final RegisterNopersonClubActivity nopersonActivity;

    MemberListClickListener2(RegisterNopersonClubActivity activity) {
        nopersonActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(nopersonActivity.context,
                MemberListActivity.class);
        // The club id travels under dwbm and paramCode under dwlx. The receiving activity must
        // read exactly these key names.
        intent.putExtra("dwbm",nopersonActivity.id);
        intent.putExtra("dwlx",nopersonActivity.paramCode);
        nopersonActivity.startActivity(intent);
    }
}
