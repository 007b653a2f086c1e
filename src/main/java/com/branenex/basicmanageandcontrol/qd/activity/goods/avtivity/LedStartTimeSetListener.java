/*
 * Writes the time picked in the start-time dialog into the yxsjq TextView as zero-padded "HH:mm".
 * Cancelling the dialog clears that view.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.widget.TextView;

import com.branenex.basicmanageandcontrol.dialog.DateTimePickerDialog;
import com.branenex.basicmanageandcontrol.qd.R;

class LedStartTimeSetListener implements DateTimePickerDialog.DateTimeSelectListener {

    final LedStartTimePickListener owner;

    private String hourText;
    private String minuteText;

    LedStartTimeSetListener(LedStartTimePickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
        // The view is stored in the activity's shared locationText field, which the end-time
        // listener also overwrites. The year, month and day arguments are ignored.
        owner.activity.locationText = (TextView) owner.activity.findViewById(R.id.yxsjq);
        // Padding example: hour 9 and minute 0 become "09" and "00", giving "09:00". Hour 23 with
        // minute 45 gives "23:45".
        if (hour < 10) {
            hourText = "0" + hour;
        } else {
            hourText = String.valueOf(hour);
        }
        if (minute < 10) {
            minuteText = "0" + minute;
        } else {
            minuteText = String.valueOf(minute);
        }
        owner.activity.locationText.setText(hourText + ":" + minuteText);
    }

    @Override
    public void onDateTimeCancelled() {
        // Cancelling empties the field, so a start time chosen earlier is lost.
        owner.activity.locationText = (TextView) owner.activity.findViewById(R.id.yxsjq);
        owner.activity.locationText.setText("");
    }
}
