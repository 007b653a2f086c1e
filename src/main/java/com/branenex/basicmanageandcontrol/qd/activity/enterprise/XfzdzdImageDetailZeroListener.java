/*
 * Opens MImageDetailsActivity on fileDetailUrls at image_position 0, the first entry. The One and
 * Two listeners differ only in this index.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

import com.branenex.basicmanageandcontrol.registry.activity.MImageDetailsActivity;

class XfzdzdImageDetailZeroListener implements View.OnClickListener {
        final RegisterXfzdzdActivity  activity;
        XfzdzdImageDetailZeroListener(RegisterXfzdzdActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            //查看大图
            Intent intent = new Intent(activity.context,
                    MImageDetailsActivity.class);
            intent.putExtra("image_position", 0);
            // fileDetailUrls is read at click time, so URLs loaded after the listener was attached
            // are included.
            intent.putExtra("image", activity.fileDetailUrls);
            activity.startActivity(intent);
        }
    }
