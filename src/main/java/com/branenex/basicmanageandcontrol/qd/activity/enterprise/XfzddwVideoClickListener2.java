/*
 * Closes secondYzmPopup. If the activity's envMissing flag is true, it starts VideoActivity for a
 * result under request code 20000; otherwise it shows a toast of "插件初始化失败:" followed by envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class XfzddwVideoClickListener2 implements View.OnClickListener {
        final RegisterXfzddwActivity  activity;
        XfzddwVideoClickListener2(RegisterXfzddwActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            activity.secondYzmPopup.dismiss();
            if (activity.envMissing) {
                Intent intent = new Intent(activity.context,
                        com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity.class);
                // This shares code 20000 with XfzddwNfcPopupClickListener, so onActivityResult
                // receives both results under one code.
                activity.startActivityForResult(intent, 20000);
            } else {
                ToastUtil.show("插件初始化失败:"+ activity.envValue);
            }
        }
    }
