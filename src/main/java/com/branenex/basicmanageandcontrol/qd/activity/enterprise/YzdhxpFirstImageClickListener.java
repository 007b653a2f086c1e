package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/*点击第一个框*/
class YzdhxpFirstImageClickListener implements View.OnClickListener{
    final  RegisterYzdhxpActivity activity;

    YzdhxpFirstImageClickListener(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    /**
     * 点击第一个框
     */
    @Override
    public void onClick(View v) {
        // The length check keeps an empty fileList array from throwing; the click then does nothing.
        if (activity.fileList.length > 0) {
            activity.showDeleteImageDialog(activity.fileList[0]);
        }
    }

}
