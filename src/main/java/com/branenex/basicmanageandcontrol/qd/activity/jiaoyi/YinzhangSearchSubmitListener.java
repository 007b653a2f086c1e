/*
 * Turns the search screen's fields into a query and opens JiaoyiListActivity with it. The name, ID
 * number and date are read, the date's month and day are padded to two digits, and the date is
 * checked against yyyy-MM-dd. The three values go into RequestParams under jyrXm, jyrZjhm and
 * jyrq, which is passed as the "param" extra, and the search screen is then finished. If the date
 * fails to parse, a toast is shown and the screen stays open.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 查询按钮事件
 * 
 */
class YinzhangSearchSubmitListener implements View.OnClickListener {

	final SearchYinzhangActivity searchActivity;

	YinzhangSearchSubmitListener(SearchYinzhangActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public void onClick(View v) {
		RequestParams params = new RequestParams();
		TextView card_id = (TextView) searchActivity.findViewById(R.id.cardid);
		TextView goumai_name = (TextView) searchActivity
				.findViewById(R.id.goumairen);
		String goumai_name_text = "";
		// Both branches take the field's text as it stands, so an empty or "null" name is sent
		// unchanged.
		if (!(goumai_name.getText() == null
				|| goumai_name.getText().toString().equals("") || goumai_name
				.getText().toString().equals("null"))) {
			goumai_name_text = goumai_name.getText().toString();
		} else {
			goumai_name_text = goumai_name.getText().toString();
		}
		TextView goumai_shenfenzheng = (TextView) searchActivity
				.findViewById(R.id.goumai_shenfenzheng);
		String goumai_shenfenzheng_text = "";
		if (!(goumai_shenfenzheng.getText() == null
				|| goumai_shenfenzheng.getText().toString().equals("") || goumai_shenfenzheng
				.getText().toString().equals("null"))) {
			goumai_shenfenzheng_text = goumai_shenfenzheng.getText().toString();
		} else {
			goumai_shenfenzheng_text = goumai_shenfenzheng.getText()
					.toString();
		}
		String goumai_date_text = "";
		TextView goumai_date = (TextView) searchActivity
				.findViewById(R.id.buy_date);
		if (!(goumai_date.getText() == null
				|| goumai_date.getText().toString().equals("") || goumai_date
				.getText().toString().equals("null"))) {
			SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
			try {
				String[] fenge = goumai_date.getText().toString().split("-");
				// Pads a one-digit month or day: a value split as "x-7-3" becomes "x-07-03" before
				// parsing.
				if (fenge[1].length() == 1) {
					fenge[1] = "0" + fenge[1];
				}
				if (fenge[2].length() == 1) {
					fenge[2] = "0" + fenge[2];
				}
				goumai_date_text = fenge[0] + "-" + fenge[1] + "-" + fenge[2];
				// A ParseException here stops the submit with a toast, before any params are put
				// or the screen is left.
				long goumaiTime = simpleDate.parse(goumai_date_text).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
				ToastUtil.show("日期格式错误！");
				return;
			}
		} else {
			// An empty date goes through as an empty string, so the search can run without a date.
			goumai_date_text = goumai_date.getText().toString();
		}

		params.put("jyrXm", goumai_name_text);
		params.put("jyrZjhm", goumai_shenfenzheng_text);
		params.put("jyrq", goumai_date_text);

		Intent intent = new Intent();
		intent.setClass(searchActivity.context, JiaoyiListActivity.class);
		intent.putExtra("list", searchActivity.unique);
		intent.putExtra("param", params);
		searchActivity.startActivity(intent);
		// Finishing after the start removes the search screen, so Back from the list does not
		// return to it.
		searchActivity.finish();
	}
}
