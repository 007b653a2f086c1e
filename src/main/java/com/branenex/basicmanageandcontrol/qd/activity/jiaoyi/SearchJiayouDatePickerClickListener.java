/*
 * Opens the DatePickerDialog for the Jiayou search screen on click and passes the chosen date to a
 * SearchJiayouDateSetListener, which fills the activity's buyDateView. The dialog uses
 * activity.context, so that field must be set before the first click.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class SearchJiayouDatePickerClickListener
  implements View.OnClickListener
{
  final SearchJiayouActivity activity;
  
  SearchJiayouDatePickerClickListener(SearchJiayouActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    Calendar calendar = Calendar.getInstance();
    // Opens the picker on today's date. MONTH is zero-based.
    new DatePickerDialog(activity.context, new SearchJiayouDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true).show();
  }
}
