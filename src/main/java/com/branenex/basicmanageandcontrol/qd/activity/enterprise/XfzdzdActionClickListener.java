/*
 * Forwards a click to RegisterXfzdzdActivity.showTaskPopup(). Like BaoanActionClickListener, it
 * keeps no state beyond the activity reference.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzdzdActionClickListener implements View.OnClickListener {
        final RegisterXfzdzdActivity  activity;
        XfzdzdActionClickListener(RegisterXfzdzdActivity   mainactivity) {
            activity = mainactivity;
        }

        @Override
        public void onClick(View v) {
            activity.showTaskPopup();
        }
    }
