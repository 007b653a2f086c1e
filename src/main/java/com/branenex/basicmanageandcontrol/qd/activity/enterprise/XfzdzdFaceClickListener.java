/*
 * Closes yzmDialog and starts FacealignmentActivity for a result under request code 666666.
 * RegisterXfzddwActivity uses 777777 for the same screen.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class XfzdzdFaceClickListener implements View.OnClickListener {
        final RegisterXfzdzdActivity  activity;
        XfzdzdFaceClickListener(RegisterXfzdzdActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            activity.yzmDialog.dismiss();
            Intent intent = new Intent(activity.context,
                    com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity.class);
            activity.startActivityForResult(intent, 666666);
        }
    }
