/*
 * Closes RegisterYzdhxpActivity's deleteImagePopup on click and nothing else;
 * YzdhxpPhotoClickListener closes the same popup but then deletes.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class YzdhxpDismissClickListener implements View.OnClickListener{
     final  RegisterYzdhxpActivity activity;

    YzdhxpDismissClickListener(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        activity.deleteImagePopup.dismiss();

    }
}
