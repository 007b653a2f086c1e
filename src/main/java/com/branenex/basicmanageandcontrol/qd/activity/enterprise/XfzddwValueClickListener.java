/*
 * Confirms a delete from picDeletePopup: it closes the popup and asks the activity to delete the
 * attachment whose value was bound when this listener was built.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class XfzddwValueClickListener implements View.OnClickListener {
        final RegisterXfzddwActivity  activity;
        private final String value;
        XfzddwValueClickListener(RegisterXfzddwActivity   mainactivity,String value) {
            activity = mainactivity;
            this.value = value;
        }
        @Override
        public void onClick(View v) {
            activity.picDeletePopup.dismiss();
            activity.deleteAttachment(value);
        }
    }
