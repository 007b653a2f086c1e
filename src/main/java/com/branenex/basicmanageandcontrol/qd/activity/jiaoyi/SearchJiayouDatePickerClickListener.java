package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class SearchJiayouDatePickerClickListener
  implements View.OnClickListener
{
  final SearchJiayouActivity activity;
  
  SearchJiayouDatePickerClickListener(SearchJiayouActivity paramSearchJiayouActivity)
  {
    activity = paramSearchJiayouActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Calendar localCalendar = Calendar.getInstance();
    // Opens the picker on today's date. Calendar fields 1, 2 and 5 are year, zero-based month and
    // day.
    new DatePickerDialog(activity.context, new SearchJiayouDateSetListener(this), localCalendar.get(1), localCalendar.get(2), localCalendar.get(5), true).show();
  }
}
