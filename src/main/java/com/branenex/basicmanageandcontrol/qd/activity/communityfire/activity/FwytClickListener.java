/*
 * Opens a follow-up screen for ZgdInfoActivity's zgdFw record. When getExsitfw() is "Y" it opens
 * the class chosen by getRegisterActivityClass with "flag" "bg". Otherwise it opens
 * SelectFwytActivity with "flag" "xz" and the status as "paramCode". Every path sends dzbm under
 * both "dzbm" and "xxdzcode", and dzmc as "xxdzvalue".
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.lpb.SelectFwytActivity;

class FwytClickListener implements View.OnClickListener {
    final ZgdInfoActivity activity;

    FwytClickListener(ZgdInfoActivity zgdInfoActivity) {
        this.activity = zgdInfoActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("dzbm", activity.zgdFw.getDzbm());

        if ("Y".equals(activity.zgdFw.getExsitfw())) {
            intent.setClass(activity, activity.getRegisterActivityClass(activity.zgdFw));
            // Status 110, 120 or 300 sends getYwlsh() as "id" with "typee" "cjfw". Any other
            // status, null included, sends getZagldwbm() as "id" with the status as "paramCode".
            if (activity.zgdFw.getXszt()!=null&&(activity.zgdFw.getXszt().equals("110")||activity.zgdFw.getXszt().equals("120")||activity.zgdFw.getXszt().equals("300"))){
                intent.putExtra("id", activity.zgdFw.getYwlsh());
                intent.putExtra("typee", "cjfw");
                intent.putExtra("flag", "bg");
                intent.putExtra("gzyh", "wgy");
            }else{
                intent.putExtra("id", activity.zgdFw.getZagldwbm());
                intent.putExtra("paramCode", activity.zgdFw.getXszt());
                intent.putExtra("flag", "bg");
                intent.putExtra("name", "单位信息");
            }

        } else {
            intent.setClass(activity, SelectFwytActivity.class);
            intent.putExtra("paramCode", activity.zgdFw.getXszt());
            intent.putExtra("flag", "xz");
        }
        intent.putExtra("xxdzcode", activity.zgdFw.getDzbm());
        intent.putExtra("xxdzvalue", activity.zgdFw.getDzmc());
        // startActivity is used instead of startActivityForResult, so no result comes back to
        // ZgdInfoActivity from this screen.
        activity.startActivity(intent);
    }
}
