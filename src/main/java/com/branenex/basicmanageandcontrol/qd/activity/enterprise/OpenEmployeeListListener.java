/*
 * On click, opens YuangongListActivity for the record the activity is editing, passing the
 * record's id as the "dwbm" extra.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.content.Intent;
import android.view.View;

class OpenEmployeeListListener implements View.OnClickListener {
        final RegisterXfzddwActivity  activity;
        OpenEmployeeListListener(RegisterXfzddwActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(activity.context,YuangongListActivity.class);
            // This uses activity.id, while XfzddwSubmitResponseHandler passes relationId under the
            // same "dwbm" key.
            intent.putExtra("dwbm", activity.id);
            activity.startActivity(intent);
        }
    }
