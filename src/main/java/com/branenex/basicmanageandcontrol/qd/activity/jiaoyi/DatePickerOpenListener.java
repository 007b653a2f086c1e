/*
 * Click handler that opens a DatePickerDialog preset to today, handing it a DatePickedListener
 * built around this listener so the chosen date reaches the activity's buyDateText.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class DatePickerOpenListener implements OnClickListener {
  DatePickerOpenListener(RegisterBaofeijyActivity parameter) {
    this.activity = parameter;
  }
  
  public void onClick(View view)
  {
    // A fresh Calendar is taken on each click, so the preset follows the current date.
    Calendar calendar = Calendar.getInstance();
    // MONTH is zero-based.
    new DatePickerDialog(activity.context, new DatePickedListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true).show();
  }

final RegisterBaofeijyActivity activity;
}
