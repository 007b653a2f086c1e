/*
 * Opens an address picker with no category extra, choosing the screen from the activity's
 * extraText. Either branch starts the picker with request code 0, so the result returns through
 * the activity's onActivityResult.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinder;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderWsxx;

/**
 * 选择地址
 */
class AddressFinderClickListener implements View.OnClickListener {
    final WsxxActivity activity;

    AddressFinderClickListener(WsxxActivity wsxxActivity) {
        activity = wsxxActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Both "02" and "03" open AddressFinderWsxx with wsxx set to "1"; the null check keeps a
        // missing extraText on the else path.
        if (activity.extraText != null && (activity.extraText.equals("02") || activity.extraText.equals("03"))) { //02完善企业信息
            intent.setClass(activity, AddressFinderWsxx.class);
            Bundle bundle = new Bundle();
            bundle.putString("wsxx", "1");
            bundle.putString("result", activity.extraText);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        } else {
            intent.setClass(activity, AddressFinder.class);
            Bundle bundle = new Bundle();
            bundle.putString("result", activity.extraText);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        }
    }
}
