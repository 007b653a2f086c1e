package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class JdcxsAddressPickerListener implements View.OnClickListener {
    final RegisterJdcxsActivity jdcxsActivity;

    JdcxsAddressPickerListener(RegisterJdcxsActivity registerJdcxsActivity) {
        this.jdcxsActivity = registerJdcxsActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The activity itself serves as the Context here, while the other Jdcxs listeners use its
        // context field.
        intent.setClass(this.jdcxsActivity, AddressFinderbz.class);
        Bundle bundle = new Bundle();
        // The bundle carries "66" under the key "result", and the answer comes back with request
        // code 0.
        bundle.putString("result", "66");
        intent.putExtras(bundle);
        this.jdcxsActivity.startActivityForResult(intent, 0);
    }
}
