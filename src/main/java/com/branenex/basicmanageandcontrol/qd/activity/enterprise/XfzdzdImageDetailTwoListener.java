/*
 * Opens MImageDetailsActivity with image_position 2 over the full fileDetailUrls. The Zero and One
 * listeners make the same call with 0 and 1.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class XfzdzdImageDetailTwoListener implements View.OnClickListener {
        final RegisterXfzdzdActivity  activity;
        XfzdzdImageDetailTwoListener(RegisterXfzdzdActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity.context,
                    MImageDetailsActivity.class);
            // Positions count from 0, so position 2 refers to the third of the passed URLs.
            intent.putExtra("image_position", 2);
            intent.putExtra("image", activity.fileDetailUrls);
            activity.startActivity(intent);
        }
    }
