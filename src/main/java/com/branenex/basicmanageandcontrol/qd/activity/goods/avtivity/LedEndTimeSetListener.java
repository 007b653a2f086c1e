/*
 * Writes the time picked in the end-time dialog into the yxsjz TextView as zero-padded "HH:mm".
 * Cancelling the dialog clears that view.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.widget.TextView;

import com.branenex.basicmanageandcontrol.dialog.DateTimePickerDialog;
import com.branenex.basicmanageandcontrol.qd.R;

class LedEndTimeSetListener implements DateTimePickerDialog.DateTimeSelectListener {

    final LedEndTimePickListener owner;

    private String hourText;
    private String minuteText;

    LedEndTimeSetListener(LedEndTimePickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
        // The view is stored in the activity's shared locationText field, which the start-time
        // listener also overwrites. The year, month and day arguments are ignored.
        owner.activity.locationText = (TextView) owner.activity.findViewById(R.id.yxsjz);
        // Padding example: hour 7 and minute 5 become "07" and "05", giving "07:05". Hour 14 with
        // minute 30 gives "14:30".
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
        // Cancelling empties the field, so an end time chosen earlier is lost.
        owner.activity.locationText = (TextView) owner.activity.findViewById(R.id.yxsjz);
        owner.activity.locationText.setText("");
    }
}
