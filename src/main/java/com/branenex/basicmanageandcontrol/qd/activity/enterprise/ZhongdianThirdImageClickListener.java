/*
 * Offers deletion of the third picture by passing fileIdsCopy[2] to showDeletePicDialog.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/*点击第三个框*/
class ZhongdianThirdImageClickListener implements View.OnClickListener{
     final  RegisterZhongdianActivity activity;

    ZhongdianThirdImageClickListener(RegisterZhongdianActivity activity){
        this.activity=activity;
    }

    /**
     * 点击第三个
     */
    @Override
    public void onClick(View v) {
        // Index 2 needs at least three ids; with two, for example, length 2 fails the check and
        // the click does nothing.
        if (activity.fileIdsCopy.length > 2) {
            activity.showDeletePicDialog(activity.fileIdsCopy[2]);
        }
    }
}
