package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

/**
 * Opens the purchase-date picker, preset to today.
 */
class DatePickerOpenListener implements OnClickListener {
  DatePickerOpenListener(RegisterBaofeijyActivity parameter) {
    this.activity = parameter;
  }
  
  public void onClick(View view)
  {
    Calendar calendar = Calendar.getInstance();
    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based.
    new DatePickerDialog(activity.context, new DatePickedListener(this), calendar.get(1), calendar.get(2), calendar.get(5), true).show();
  }

/**
 * Package-private because DatePickedListener reads it.
 */
final RegisterBaofeijyActivity activity;
}
