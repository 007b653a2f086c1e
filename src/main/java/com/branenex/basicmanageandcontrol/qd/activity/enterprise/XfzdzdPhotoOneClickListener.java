/*
 * Asks RegisterXfzdzdActivity to confirm deletion of fileIds[1], the second stored file id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzdzdPhotoOneClickListener implements View.OnClickListener {
        final RegisterXfzdzdActivity  activity;
        XfzdzdPhotoOneClickListener(RegisterXfzdzdActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            // With fewer than two ids the tap is ignored, so no ArrayIndexOutOfBoundsException is
            // thrown.
            if (activity.fileIds.length > 1) {
                activity.showDeletePicDialog(activity.fileIds[1]);
            }
        }
    }
