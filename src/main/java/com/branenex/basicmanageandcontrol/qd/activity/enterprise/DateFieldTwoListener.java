/*
 * Opens the app's DatePickerDialog preset to today's date whenever the view is clicked. A
 * DateFieldTwoCallback holding this listener handles the pick or the cancel and reaches the
 * activity's cysjText through it.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class DateFieldTwoListener implements View.OnClickListener {
  final RegisterguanzhidaojuActivity activity;
  DateFieldTwoListener(RegisterguanzhidaojuActivity activity) { this.activity = activity; }
  @Override
  public void onClick(View v) {
    // A new Calendar is read on each click, so the dialog starts at the current date, not at the
    // last date picked.
    Calendar cal = Calendar.getInstance();
    DatePickerDialog pickerDialog =
        new DatePickerDialog(activity.context,
                new DateFieldTwoCallback(this),
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH), true);
    pickerDialog.show();
  }
}
