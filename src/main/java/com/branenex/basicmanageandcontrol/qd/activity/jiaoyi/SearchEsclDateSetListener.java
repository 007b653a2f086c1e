/*
 * Takes the outcome of the date dialog and writes it into the Escl search screen's tradeTimeView,
 * reaching the activity through the click listener that created this object.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class SearchEsclDateSetListener
  implements DatePickerDialog.DateSelectListener
{
  final SearchEsclDatePickerClickListener clickListener;
  
  SearchEsclDateSetListener(SearchEsclDatePickerClickListener clickListener)
  {
    this.clickListener = clickListener;
  }
  
  @Override
  public void onDateCancelled()
  {
    // Cancelling clears the field instead of keeping an earlier choice.
    clickListener.activity.tradeTimeView.setText("");
  }
  
  @Override
  public void onDateSet(DatePicker view, int year, int month, int day)
  {
    // The picker's month is zero-based, hence the +1, and nothing is zero-padded, so picker month
    // 2 with day 5 gives a text ending in -3-5.
    String date = String.format("%d-%d-%d", new Object[] { Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day) });
    clickListener.activity.tradeTimeView.setText(date);
  }
}
