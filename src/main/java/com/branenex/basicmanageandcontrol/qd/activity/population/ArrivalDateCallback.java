/*
 * Receives the result of the arrival-date picker. Cancelling clears the activity's cometimeView,
 * and a chosen date is written into that view as unpadded year-month-day text.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class ArrivalDateCallback implements DatePickerDialog.DateSelectListener {
   final ArrivalDatePickerListener owner;

   ArrivalDateCallback(ArrivalDatePickerListener owner) {
      this.owner = owner;
   }

   @Override
   public void onDateCancelled() {
      this.owner.activity.cometimeView.setText("");
   }

   @Override
   public void onDateSet(DatePicker picker, int year, int month, int day) {
      // One is added because the picker's month is zero-based. Nothing is zero-padded, so month 2
      // and day 5 give "yyyy-3-5"; the submit listener pads the parts before parsing.
      String dateText = String.format("%d-%d-%d", Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day));
      this.owner.activity.cometimeView.setText(dateText);
   }
}
