/*
 * Closes the activity's verify-code popup. When the activity's envMissing flag is true, it starts
 * VideoActivity for a result. Otherwise it shows an init-failure toast.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

class VideoClickListener implements View.OnClickListener{

    final Register2shoujyActivity activity;
    VideoClickListener(Register2shoujyActivity activity){
        this. activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.verifyCodePopup.dismiss();
        // With envMissing true, request code 1000000 identifies this launch in the activity's
        // result callback.
        if ( activity . envMissing ){
            Intent intent = new Intent(activity.context, VideoActivity. class);
            activity.startActivityForResult(intent, 1000000);
        }else{
            // envValue is appended by string concatenation, so a null value prints as "null".
            ToastUtil.showToast("插件初始化失败:" + activity . envValue);
        }
    }
}
