/*
 * Routes a click to the next step of real-name authentication or profile completion, chosen from
 * the stored settings mjfirst and wsxxbz.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.SecondSmrzActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;

/**
 * 按实名认证和完善信息的状态转向处理
 */
class AuthStepClickListener implements View.OnClickListener {
    AuthStepClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // There are four outcomes, tested in order. Y with 1 shows the auth dialog, and Y with an
        // empty value shows the info dialog. N with 1 opens SecondSmrzActivity directly. Every
        // other pair, such as N with empty or Y with 2, falls through to the profile-complete
        // dialog.
        if (MyApp.getSetting("mjfirst").equals("Y")
                && MyApp.getSetting("wsxxbz").equals("1")) {
            // 开始实名认证
            this.fragment.showRealNameAuthDialog();
        } else if (MyApp.getSetting("mjfirst").equals("Y")
                && MyApp.getSetting("wsxxbz").equals("")) {
            // 提示完善信息
            this.fragment.showRealNameDialog();
        } else if (MyApp.getSetting("mjfirst").equals("N")
                && MyApp.getSetting("wsxxbz").equals("1")) {
            Intent intent = new Intent();
            intent.setClass(this.fragment.getActivity(), SecondSmrzActivity.class);
            this.fragment.startActivity(intent);

        } else {
            this.fragment.showProfileCompleteDialog();
        }

    }

    final PersonalCenterFragment fragment;
}
