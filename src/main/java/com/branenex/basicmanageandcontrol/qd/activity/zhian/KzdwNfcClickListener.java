/*
 * Closes the verify popup and starts the MainActivity of the nfc package, not the registry one,
 * for a result with request code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.zhian;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity;

class KzdwNfcClickListener implements View.OnClickListener {
    final private DetaileKzdwActivity activity;
    KzdwNfcClickListener(DetaileKzdwActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.pop.dismiss();
        Intent intent = new Intent(activity.context,MainActivity.class);
        activity.startActivityForResult(intent,190);
    }

}
