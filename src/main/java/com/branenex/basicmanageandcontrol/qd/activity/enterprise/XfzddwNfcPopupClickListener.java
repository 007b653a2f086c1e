/*
 * Closes secondYzmPopup and starts the nfc MainActivity for a result under request code 20000.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class XfzddwNfcPopupClickListener implements View.OnClickListener {
        final RegisterXfzddwActivity  activity;
        XfzddwNfcPopupClickListener(RegisterXfzddwActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            activity.secondYzmPopup.dismiss();
            Intent intent = new Intent(activity.context,
                    com.branenex.basicmanageandcontrol.qd.activity.nfc.MainActivity.class);
            // XfzddwVideoClickListener2 also uses code 20000 for VideoActivity, so both results
            // arrive under the same code. The yzmPopup launch of this same screen uses 190.
            activity.startActivityForResult(intent, 20000);
        }
    }
