/*
 * Saves the form without moving on. It clears openEmployeeList so that
 * YzdhxpSubmitResponseHandler, on success, only finishes the activity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

/*保存并返回键----无*/
class YzdhxpSetUnclickedListener implements View.OnClickListener{
     final  RegisterYzdhxpActivity  activity;

    YzdhxpSetUnclickedListener(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }
    /**
     * 保存并返回
     */
    @Override
    public void onClick(View view) {
        activity.openEmployeeList=false;
        activity.submitForm();
    }
}
