/*
 * Redirects a click to image1 through performClick(), so whatever listener image1 carries runs as
 * if image1 itself had been tapped.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzdzdForwardClickListener implements View.OnClickListener {
        final RegisterXfzdzdActivity  activity;
        XfzdzdForwardClickListener(RegisterXfzdzdActivity   mainactivity) {
            activity = mainactivity;
        }

        @Override
        public void onClick(View v) {
                activity.image1.performClick();
        }
    }
