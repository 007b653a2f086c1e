package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.content.Context;
import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

/**
 * Opens the date picker preset to today's date. The chosen value is written to bothdayView.
 */
class BirthdayClickListener implements View.OnClickListener {
   final RegisterFloatingPopulationActivity activity;

   BirthdayClickListener(RegisterFloatingPopulationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Calendar calendar = Calendar.getInstance();
      Context context = this.activity.context;
      LeaveDateCallback callback = new LeaveDateCallback(this);
      // MONTH is zero-based, so March
      // is 2.
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH);
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      (new DatePickerDialog(context, callback, year, month, day, true)).show();
   }
}
