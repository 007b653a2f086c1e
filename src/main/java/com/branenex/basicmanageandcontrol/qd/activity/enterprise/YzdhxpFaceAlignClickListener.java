/*
 * Closes RegisterYzdhxpActivity's verifyPopup2 and starts FacealignmentActivity for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity;

/*人脸注册点击监听*/
class YzdhxpFaceAlignClickListener implements View.OnClickListener{
    final  RegisterYzdhxpActivity activity;

    YzdhxpFaceAlignClickListener(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.verifyPopup2.dismiss();
        Intent intent =new Intent(activity.context, FacealignmentActivity.class);
        // Code 777777 lets onActivityResult tell this result apart from the other launches made
        // from verifyPopup2, which use 20000.
        activity.startActivityForResult(intent,777777);
    }
}
