/*
 * Closes the verify popup and, when envMissing is true, opens VideoActivity for a result with
 * request code 100000; otherwise it shows a toast that includes envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class KzdwVideoClickListener implements View.OnClickListener{
    final private DetaileKzdwActivity activity;
    KzdwVideoClickListener(DetaileKzdwActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
        // The popup is already dismissed before this check, so it is closed in both branches.
        if(activity.envMissing){
            Intent intent = new Intent(activity.context, VideoActivity.class);
            activity.startActivityForResult(intent, 100000);
        }else {
            ToastUtil.showToast("插件初始化失败:" + activity.envValue);
        }
    }
}
