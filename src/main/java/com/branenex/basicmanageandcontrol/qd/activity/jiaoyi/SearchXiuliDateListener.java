/*
 * Opens the date picker for the search screen when the date field is clicked, starting on today's
 * date and handing the result to a new callback tied to this listener.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class SearchXiuliDateListener implements View.OnClickListener {

	final SearchXiuliActivity activity;

	SearchXiuliDateListener(SearchXiuliActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Calendar.getInstance uses the default time zone, and Calendar.MONTH is zero-based, which
		// the callback later offsets by one.
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
		// The callback reaches the activity through this listener's field.
		DatePickerDialog dialog = 
				new DatePickerDialog(activity.context, 
						new SearchXiuliDateCallback(this), 
						year, month, day, 
						true);
		dialog.show();
	}

}
