/*
 * Closes yzmPopup and starts the nfc MainActivity for a result under request code 190.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class XfzddwNfcClickListener implements View.OnClickListener {
        final RegisterXfzddwActivity  activity;
        XfzddwNfcClickListener(RegisterXfzddwActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            activity.yzmPopup.dismiss();
            Intent intent = new Intent(activity.context,
                    com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity.class);
            // XfzddwNfcPopupClickListener opens the same screen from secondYzmPopup with code
            // 20000, so the two launches return under different request codes.
            activity.startActivityForResult(intent, 190);
        }
    }
