/*
 * Builds a rental search from the screen's fields, opens JiaoyiListActivity with it, and closes
 * the screen. The goumairen field's tag goes under clbh, the ID-number text under ph, and the date
 * under qzrq after two-digit padding and a yyyy-MM-dd check. name_zulinren's text is added under
 * jyrXm only when it is non-empty. If the date fails to parse, a toast is shown and nothing is
 * sent.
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
class ZulinSearchSubmitListener implements View.OnClickListener {

	final SearchZulinActivity zulinActivity;

	ZulinSearchSubmitListener(SearchZulinActivity zulinActivity) {
		this.zulinActivity = zulinActivity;
	}

	@Override
	public void onClick(View v) {
		RequestParams params = new RequestParams();
		TextView card_id = (TextView) zulinActivity.findViewById(R.id.cardid);
		TextView goumai_name = (TextView) zulinActivity
				.findViewById(R.id.goumairen);
		String goumai_name_text = "";
		// The view's tag, not its text, is used, so a field whose tag was never set sends an empty
		// clbh.
		if (!(goumai_name.getTag() == null
				|| goumai_name.getTag().toString().equals("") || (goumai_name.getTag().toString().equals("null")))) {
			goumai_name_text = goumai_name.getTag()
					.toString();
		}
		TextView goumai_shenfenzheng = (TextView) zulinActivity
				.findViewById(R.id.goumai_shenfenzheng);
		String goumai_shenfenzheng_text = "";
		// Both branches copy the text as is, so an empty ID number is still put under ph.
		if (!(goumai_shenfenzheng.getText() == null
				|| goumai_shenfenzheng.getText().toString().equals("") || goumai_shenfenzheng
				.getText().toString().equals("null"))) {
			goumai_shenfenzheng_text = goumai_shenfenzheng.getText().toString();
		} else {
			goumai_shenfenzheng_text = goumai_shenfenzheng.getText()
					.toString();
		}
		String goumai_date_text = "";
		TextView goumai_date = (TextView) zulinActivity
				.findViewById(R.id.buy_date);
		if (!(goumai_date.getText() == null
				|| goumai_date.getText().toString().equals("") || goumai_date
				.getText().toString().equals("null"))) {
			SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
			try {
				String[] fenge = goumai_date.getText().toString().split("-");
				// One-digit parts are padded first: "x-4-8" becomes "x-04-08", which is then
				// parsed as yyyy-MM-dd.
				if (fenge[1].length() == 1) {
					fenge[1] = "0" + fenge[1];
				}
				if (fenge[2].length() == 1) {
					fenge[2] = "0" + fenge[2];
				}
				goumai_date_text = fenge[0] + "-" + fenge[1] + "-" + fenge[2];
				// A ParseException aborts the whole submit with a toast, before clbh, ph or qzrq
				// are put.
				long goumaiTime = simpleDate.parse(goumai_date_text).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
				ToastUtil.show("日期格式错误！");
				return;
			}
		} else {
			// An empty date is passed on as an empty string under qzrq.
			goumai_date_text = goumai_date.getText().toString();
		}

		params.put("clbh", goumai_name_text);
		params.put("ph", goumai_shenfenzheng_text);
		
		params.put("qzrq", goumai_date_text);
		TextView name_zulinren = (TextView) zulinActivity
				.findViewById(R.id.name_zulinren);
		String name_zulinren_text = "";
		// Unlike clbh, ph and qzrq, jyrXm is left out of params entirely when the name is empty or
		// "null".
		if (!(name_zulinren.getText() == null
				|| name_zulinren.getText().toString().equals("") || name_zulinren
				.getText().toString().equals("null"))) {
			name_zulinren_text = name_zulinren.getText().toString();
			params.put("jyrXm", name_zulinren_text);
		}
		

		Intent intent = new Intent();
		intent.setClass(zulinActivity.context, JiaoyiListActivity.class);
		// unique is forwarded under "list" next to the params, and finish() keeps this screen off
		// the back stack.
		intent.putExtra("list", zulinActivity.unique);
		intent.putExtra("param", params);
		zulinActivity.startActivity(intent);
		zulinActivity.finish();
	}
}
