/*
 * Opens IntegralMallActivity when the points view is tapped, passing the string extra "flag" set
 * to "sy" and using the fragment's host activity as context.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.setting.IntegralMallActivity;

// 积分
class IntegralMallClickListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;

    IntegralMallClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(fragment.getActivity(), IntegralMallActivity.class);
        i.putExtra("flag", "sy");
        fragment.startActivity(i);
    }
}
