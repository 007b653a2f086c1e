/*
 * Opens an address picker from the profile screen, choosing the picker screen and a numeric
 * category from the activity's extraText. Each branch fills a Bundle with the picker's inputs and
 * starts it with request code 0, so the picked address comes back through the activity's
 * onActivityResult.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinder;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderWsxx;

/**
 * 选择地址，并传入分类
 */
class AddressFinderCategoryClickListener implements View.OnClickListener {
    final WsxxActivity activity;

    AddressFinderCategoryClickListener(WsxxActivity wsxxActivity) {
        activity = wsxxActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // For "02" the picker is AddressFinderWsxx, with wsxx set to "1" and category 0; the null
        // check comes first so a missing extraText falls to the else branch.
        if (activity.extraText != null && activity.extraText.equals("02")) { //完善企业信息
            intent.setClass(activity, AddressFinderWsxx.class);
            Bundle bundle = new Bundle();
            bundle.putString("wsxx", "1");
            bundle.putString("result", activity.extraText);
            bundle.putInt("category", 0);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        } else if (activity.extraText != null && activity.extraText.equals("03")) {
            intent.setClass(activity, AddressFinderWsxx.class);
            Bundle bundle = new Bundle();
            bundle.putString("wsxx", "1");
            bundle.putString("result", activity.extraText);
            bundle.putInt("category", 1);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        } else {
            intent.setClass(activity, AddressFinder.class);
            Bundle bundle = new Bundle();
            bundle.putString("result", activity.extraText);
            bundle.putInt("category", 0);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        }
    }
}
