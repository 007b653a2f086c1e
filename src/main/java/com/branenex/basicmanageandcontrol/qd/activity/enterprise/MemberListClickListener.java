/*
 * Opens MemberListActivity for this unit, passing the record id as "dwbm" and paramCode as "dwlx".
 * It uses startActivity, so nothing returns to the registration screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.qiye.member.MemberListActivity;

class MemberListClickListener implements View.OnClickListener {
    final RegisterDmxClubActivity activity;

    MemberListClickListener(RegisterDmxClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        it.setClass(this.activity.context, MemberListActivity.class);
        it.putExtra("dwbm", this.activity.id);
        it.putExtra("dwlx", this.activity.paramCode);
        this.activity.startActivity(it);
    }
}
