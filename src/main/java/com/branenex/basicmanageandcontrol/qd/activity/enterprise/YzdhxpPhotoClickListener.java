/*
 * Confirms deletion of one attachment. Each instance is bound to a single pkid, and a click closes
 * deleteImagePopup before asking RegisterYzdhxpActivity to delete that attachment.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/*删除附件*/
class YzdhxpPhotoClickListener implements View.OnClickListener{
     final  RegisterYzdhxpActivity activity;
     private final String pkid;

    YzdhxpPhotoClickListener(RegisterYzdhxpActivity activity,String  pkid){
        this.activity=activity;
        // pkid identifies the attachment passed to deleteAttachment on click.
        this.pkid=pkid;
    }
    @Override
    public void onClick(View view)
    {
        activity.deleteImagePopup.dismiss();
        activity.deleteAttachment(pkid);

    }
}
