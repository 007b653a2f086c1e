/*
 * Receives the result of the date picker opened by BirthdayClickListener. Cancelling clears the
 * activity's bothdayView, and a chosen date is written there as unpadded year-month-day text for
 * the submit listener to read.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class LeaveDateCallback implements DatePickerDialog.DateSelectListener {
   final BirthdayClickListener owner;

   LeaveDateCallback(BirthdayClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onDateCancelled() {
      this.owner.activity.bothdayView.setText("");
   }

   @Override
   public void onDateSet(DatePicker picker, int year, int month, int day) {
      // The picker's month is zero-based, so one is added: month 0 and day 9 become "yyyy-1-9",
      // with no padding.
      String dateText = String.format("%d-%d-%d", Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day));
      this.owner.activity.bothdayView.setText(dateText);
   }
}
