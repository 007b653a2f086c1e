/*
 * Starts AddressFinderbz for a result from RegisterXfzdzdActivity with the bundle value "result"
 * set to "66". This is the same launch that BaoanAddressClickListener makes for
 * RegisterBaoanActivity.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.branenex.basicmanageandcontrol.address.view.AddressFinderbz;

class XfzdzdAddressClickListener implements View.OnClickListener {
        final RegisterXfzdzdActivity  activity;
        XfzdzdAddressClickListener(RegisterXfzdzdActivity   mainactivity) {
            activity = mainactivity;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(activity,AddressFinderbz.class);
            Bundle bundle = new Bundle();
            bundle.putString("result", "66");
            intent.putExtras(bundle);
            // The outcome returns to RegisterXfzdzdActivity's onActivityResult under request code
            // 0.
            activity.startActivityForResult(intent, 0);
        }

    }
