/*
 * Opens the AddressFinderbz screen from RegisterHlwyycsActivity for a result under request code 0,
 * so its reply arrives in that activity's onActivityResult with code 0.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class OpenAddressFinderListener3 implements View.OnClickListener {
    final RegisterHlwyycsActivity hlwyycsActivity;

    OpenAddressFinderListener3(RegisterHlwyycsActivity registerHlwyycsActivity) {
        hlwyycsActivity = registerHlwyycsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(hlwyycsActivity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        // The literal "66" is passed unchanged under the key "result" for AddressFinderbz to read.
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        hlwyycsActivity.startActivityForResult(intent, 0);
    }
}
