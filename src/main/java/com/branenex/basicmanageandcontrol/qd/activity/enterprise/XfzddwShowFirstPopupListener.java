/*
 * Shows yzmPopup centred in the window on click. contentScroll only supplies the window token, and
 * the zero offsets keep the popup exactly centred.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.Gravity;
import android.view.View;

class XfzddwShowFirstPopupListener implements View.OnClickListener {
        final RegisterXfzddwActivity  activity;
        XfzddwShowFirstPopupListener(RegisterXfzddwActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            activity.yzmPopup.showAtLocation(activity.contentScroll, Gravity.CENTER,
                    0, 0);
        }
    }
