/*
 * Closes verifyPopup2 and starts the nfc package's MainActivity for a result under code 20000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/*打开NFC页面点击监听*/
class YzdhxpMainClickListener implements View.OnClickListener{
    final  RegisterYzdhxpActivity activity;

    YzdhxpMainClickListener(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    /**
     * 关闭popup并打开NFC页面
     */
    @Override
    public void onClick(View view) {
        activity.verifyPopup2.dismiss();
        Intent i = new Intent(activity.context, MainActivity.class);
        // YzdhxpVideoClickListener uses the same code 20000 for VideoActivity, while the
        // verifyPopup route to this screen uses 190.
        activity.startActivityForResult(i,20000);
    }
}
