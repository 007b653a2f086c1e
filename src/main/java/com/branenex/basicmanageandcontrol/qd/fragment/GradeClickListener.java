/*
 * Opens the Grade screen when the level view is tapped, using the fragment's host activity as the
 * launch context and adding no extras.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.setting.Grade;

//等级点击
class GradeClickListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;

    GradeClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(fragment.getActivity(), Grade.class);
        fragment.startActivity(i);
    }
}
