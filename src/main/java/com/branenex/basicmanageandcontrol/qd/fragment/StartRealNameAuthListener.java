/*
 * Dialog button listener that opens SmrzActicity with sfecyz "0" and mjfirst "Y".
 * StartRealNameAuthRetryListener builds the identical intent.
 */
package com.branenex.basicmanageandcontrol.qd.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.branenex.basicmanageandcontrol.registry.activity.SmrzActicity;

/**
 * 开始实名认证的对话框封装类
 */
class StartRealNameAuthListener implements DialogInterface.OnClickListener {
    StartRealNameAuthListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("sfecyz", "0");
        // This mjfirst travels as an intent extra and is separate from the stored mjfirst setting
        // that AuthStepClickListener reads.
        intent.putExtra("mjfirst", "Y");
        intent.setClass(this.fragment.getActivity(), SmrzActicity.class);
        this.fragment.startActivity(intent);
    }

    final PersonalCenterFragment fragment;
}
