/*
 * On tap, opens the activity's delete-picture dialog for the first URL in attachmentUrls2.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class FirstItemClickListener2 implements View.OnClickListener {

    //主类
    final RegisterYuangongActivity activity;

    FirstItemClickListener2(RegisterYuangongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //dialog删除图片，或者拍照更新图片
        if (activity.attachmentUrls2.length > 0) {
            activity.showDeletePicDialog(activity.attachmentUrls2[0]);
        }
    }
}
