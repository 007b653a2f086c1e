package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzddwPhotoZeroClickListener implements View.OnClickListener {
        final RegisterXfzddwActivity  activity;
        XfzddwPhotoZeroClickListener(RegisterXfzddwActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            // The length check stops a tap from indexing past fileNames; with no ids nothing
            // happens.
            if (activity.fileNames.length > 0) {
                activity.showDeleteConfirm(activity.fileNames[0]);
            }
        }
    }
