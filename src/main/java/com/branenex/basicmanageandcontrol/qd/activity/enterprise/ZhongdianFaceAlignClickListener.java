/*
 * Closes RegisterZhongdianActivity's yzmPopup and starts FacealignmentActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

/*人脸注册点击监听*/
class ZhongdianFaceAlignClickListener implements View.OnClickListener{
    final RegisterZhongdianActivity activity;

    ZhongdianFaceAlignClickListener(RegisterZhongdianActivity activity){
        this.activity=activity;
    }

    /**
     * 人脸注册点击监听
     */
    @Override
    public void onClick(View view) {
        activity.yzmPopup.dismiss();
        Intent intent=new Intent(activity.context,FacealignmentActivity.class);
        // Code 666666 identifies this launch in RegisterZhongdianActivity's onActivityResult; the
        // Yzdhxp screen uses 777777 for the same activity.
        activity.startActivityForResult(intent,666666);
    }
}
