package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/*删除附件*/
class YzdhxpPhotoClickListener implements View.OnClickListener{
     final  RegisterYzdhxpActivity activity;
     private final String text;

    YzdhxpPhotoClickListener(RegisterYzdhxpActivity activity,String  text){
        this.activity=activity;
        // text identifies the attachment passed to deleteAttachment on click.
        this.text=text;
    }
    @Override
    public void onClick(View view)
    {
        // The popup is closed before deleteAttachment runs.
        activity.deleteImagePopup.dismiss();
        activity.deleteAttachment(text);

    }
}
