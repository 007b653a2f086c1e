/*
 * Launches AddressFinderbz for a result with request code 0, always passing category 1 and a
 * "result" string chosen by the "yhlx" config value. The two branches build identical intents
 * except for that string, so the same picker opens either way and the activity gets its answer
 * back in its onActivityResult under code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

/**
 * Click listener to open address picker based on yhlx config value.
 */
class AddressPickerClickListener implements View.OnClickListener {
    final RegisterFloatingPopulationActivity activity;

    AddressPickerClickListener(RegisterFloatingPopulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MyApp.getConfigValue("yhlx").equals("03")) {
            Intent intent = new Intent();
            intent.setClass(activity, AddressFinderbz.class);
            Bundle bundle = new Bundle();
            bundle.putInt("category", 1);
            // Used only when "yhlx" is exactly "03"; any other value falls to the "66" branch.
            bundle.putString("result", "88");
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, AddressFinderbz.class);
            Bundle bundle = new Bundle();
            bundle.putInt("category", 1);
            bundle.putString("result", "66");
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 0);
        }
    }
}
