/*
 * Receives the outcome of the date dialog opened by DateFieldOneListener and writes it into the
 * activity's basjText field; a cancel clears that field to empty text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DateFieldOneCallback implements DatePickerDialog.DateSelectListener {
  final DateFieldOneListener outer;
  DateFieldOneCallback(DateFieldOneListener outer) { this.outer = outer; }
  @Override
  public void onDateCancelled() { outer.activity.basjText.setText(""); }
  @Override
  public void onDateSet(DatePicker view, int year, int month, int day) {
      // One is added to month; parts are not zero-padded, so year Y, month 2, day 7 gives "Y-3-7".
      String date = String.format("%d-%d-%d", year, month + 1, day);
      outer.activity.basjText.setText(date);
  }
}
