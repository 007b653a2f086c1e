/*
 * Receives the outcome of the date dialog opened by DateFieldTwoListener and writes it into the
 * activity's cysjText field; a cancel clears that field to empty text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class DateFieldTwoCallback implements DatePickerDialog.DateSelectListener {
  final DateFieldTwoListener outer;
  DateFieldTwoCallback(DateFieldTwoListener outer) { this.outer = outer; }
  @Override
  public void onDateCancelled() { outer.activity.cysjText.setText(""); }
  @Override
  public void onDateSet(DatePicker view, int year, int month, int day) {
      // One is added to month; parts are not zero-padded, so year Y, month 2, day 7 gives "Y-3-7".
      String date = String.format("%d-%d-%d", year, month + 1, day);
      outer.activity.cysjText.setText(date);
  }
}
