/*
 * Starts the AddressFinderbz screen for a result when clicked. It packs a Bundle holding the
 * string "result" and the int "category" and attaches it as intent extras, so the launched screen
 * receives both values.
 */
package com.branenex.basicmanageandcontrol.qd.activity.communityfire.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

// 打开地址选择页。
class SfdxAddressFinderListener implements View.OnClickListener {
    final SfdxActivity activity;

    SfdxAddressFinderListener(SfdxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressFinderbz.class);
        Bundle map = new Bundle();
        map.putString("result", "55");
        map.putInt("category", 1);
        intent.putExtras(map);
        // Request code 0 marks this launch when its result comes back to SfdxActivity.
        activity.startActivityForResult(intent, 0);
    }
}
