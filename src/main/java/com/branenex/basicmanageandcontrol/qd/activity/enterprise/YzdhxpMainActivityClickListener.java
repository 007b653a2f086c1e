/*
 * Closes verifyPopup and opens the MainActivity of the nfc package for a result.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

/*打开NFC页面点击监听*/
class YzdhxpMainActivityClickListener  implements  View.OnClickListener{
    final  RegisterYzdhxpActivity activity;

    YzdhxpMainActivityClickListener(RegisterYzdhxpActivity activity){
        this.activity=activity;
    }

    /**
     * 关闭popup并打开NFC页面
     */
    @Override
    public void onClick(View view) {
        activity.verifyPopup.dismiss();
        Intent i = new Intent(activity.context, MainActivity.class);
        // Code 190 separates this launch from verifyPopup2's route to the same MainActivity, which
        // uses 20000, so onActivityResult can tell which popup started it.
        activity.startActivityForResult(i,190);
    }
}
