/*
 * On a confirming click, closes the activity's delete-image popup and then asks the activity to
 * delete the attachment whose value was fixed when the listener was built.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

class DialogActionListener implements View.OnClickListener {
    final RegisterXingeClubActivity activity;
    private final String value;

    DialogActionListener(RegisterXingeClubActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        activity.deleteImagePopup.dismiss();
        activity.deleteAttachment(value);
    }
}
