/*
 * Asks RegisterXfzdzdActivity to confirm deletion of fileIds[2], the third stored file id.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzdzdPhotoTwoClickListener implements View.OnClickListener {
        final RegisterXfzdzdActivity  activity;
        XfzdzdPhotoTwoClickListener(RegisterXfzdzdActivity   mainactivity) {
            activity = mainactivity;
        }
        @Override
        public void onClick(View v) {
            // The length must be above 2, for example 3 ids, for index 2 to exist; otherwise the
            // tap does nothing.
            if (activity.fileIds.length > 2) {
                activity.showDeletePicDialog(activity.fileIds[2]);
            }
        }
    }
