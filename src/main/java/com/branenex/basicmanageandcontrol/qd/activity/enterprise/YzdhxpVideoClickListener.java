/*
 * Closes verifyPopup2 and, depending on the activity's envMissing flag, either opens VideoActivity
 * for a result or shows a toast that ends with envValue.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.ToastUtil;
import com.branenex.basicmanageandcontrol.qd.activity.ocr.VideoActivity;

/*视频监控点击监听*/
class YzdhxpVideoClickListener  implements View.OnClickListener{
     final RegisterYzdhxpActivity activity;
    YzdhxpVideoClickListener(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    /**
     * 视频监控
     */
    @Override
    public void onClick(View view) {
        activity.verifyPopup2.dismiss();
        if(activity.envMissing) {
            Intent i = new Intent(activity.context, VideoActivity.class);
            // Code 20000 is shared with YzdhxpMainClickListener's launch of MainActivity from the
            // same popup.
            activity.startActivityForResult(i,20000);
        }else{
            ToastUtil.showToast("插件初始化失败:"+activity.envValue);
        }
    }

}
