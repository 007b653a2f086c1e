/*
 * Closes secondYzmPopup and starts FacealignmentActivity for a result under request code 777777.
 * XfzdzdFaceClickListener opens the same screen from RegisterXfzdzdActivity with code 666666.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class XfzddwFaceClickListener implements View.OnClickListener {
        final RegisterXfzddwActivity  activity;
        XfzddwFaceClickListener(RegisterXfzddwActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            activity.secondYzmPopup.dismiss();
            Intent intent = new Intent(activity.context,
                    com.branenex.basicmanageandcontrol.registry.activity.FacealignmentActivity.class);
            activity.startActivityForResult(intent, 777777);
        }
    }
