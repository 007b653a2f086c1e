/*
 * When clicked, opens the project's DatePickerDialog preset to today and passes it a
 * DatePickerCallback3 that holds this listener. The callback uses this listener to reach
 * RegisterGoodsActivity's open-date field.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.View.OnClickListener;

import com.branenex.basicmanageandcontrol.dialog.DatePickerDialog;

import java.util.Calendar;

class DatePickerClickListener2 implements OnClickListener {
	final RegisterGoodsActivity activity;
	DatePickerClickListener2(RegisterGoodsActivity activity){
		this.activity = activity;
	}

		@SuppressLint("DefaultLocale")
		@Override
		public void onClick(View view) {
			Calendar c = Calendar.getInstance();
			// Calendar.MONTH is zero-based, the same form the callback later shifts by one.
			DatePickerDialog dialog = new DatePickerDialog(activity.context,new DatePickerCallback3(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);
			dialog.show();
		}
	}
