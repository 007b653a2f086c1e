/*
 * Writes the outcome of the Feijiujinshu date dialog into the activity's buyDateView, reaching the
 * activity through the click listener that opened the dialog. That view is what the search
 * listener later reads and normalises.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.widget.DatePicker;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

class SearchFeijiujinshuDateSetListener
  implements DatePickerDialog.DateSelectListener
{
  final SearchFeijiujinshuDatePickerClickListener clickListener;
  
  SearchFeijiujinshuDateSetListener(SearchFeijiujinshuDatePickerClickListener clickListener)
  {
    this.clickListener = clickListener;
  }
  
  @Override
  public void onDateCancelled()
  {
    // A cancelled dialog leaves an empty date, which the search then sends without checking.
    clickListener.activity.buyDateView.setText("");
  }
  
  @Override
  public void onDateSet(DatePicker view, int year, int month, int day)
  {
    // Adds 1 to the zero-based month and pads nothing, so picker month 11 with day 3 yields a text
    // ending in -12-3.
    String date = String.format("%d-%d-%d", new Object[] { Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(day) });
    clickListener.activity.buyDateView.setText(date);
  }
}
