/*
 * Offers deletion of the second picture by passing fileIdsCopy[1] to showDeletePicDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/*点击第二个*/
class ZhongdianSecondImageClickListener implements View.OnClickListener{
    final RegisterZhongdianActivity activity;

    ZhongdianSecondImageClickListener(RegisterZhongdianActivity activity){
        this.activity=activity;
    }

    /**
     * 第二个图片
     */
    @Override
    public void onClick(View v) {
        // With zero or one id, the length check fails and the click is ignored instead of indexing
        // past the array.
        if (activity.fileIdsCopy.length > 1) {
            activity.showDeletePicDialog(activity.fileIdsCopy[1]);

        }
    }

}
