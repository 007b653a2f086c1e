/*
 * Shows secondYzmPopup centred in the window, anchored through contentScroll's window token. The
 * face, nfc and video listeners each dismiss this popup before starting their screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class XfzddwShowSecondPopupListener implements View.OnClickListener {
        final RegisterXfzddwActivity  activity;
        XfzddwShowSecondPopupListener(RegisterXfzddwActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            activity.secondYzmPopup.showAtLocation(activity.contentScroll, Gravity.CENTER,
                    0, 0);
        }
    }
