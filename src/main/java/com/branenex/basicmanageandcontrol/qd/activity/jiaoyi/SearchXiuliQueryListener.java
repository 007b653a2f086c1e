/*
 * Turns the search form into list-query parameters and opens the result list. On click it reads
 * the goumairen and goumai_shenfenzheng text fields and normalises a non-empty buy date to
 * yyyy-MM-dd, checking that it parses. It puts the values into RequestParams under jyrXm, ph and
 * sxsj, so the date goes out as sxsj. The params and the activity's unique value travel as intent
 * extras to JiaoyiListActivity, and then this screen finishes; a date that fails to parse shows a
 * toast and stops first.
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

class SearchXiuliQueryListener implements View.OnClickListener {

	final SearchXiuliActivity activity;

	SearchXiuliQueryListener(SearchXiuliActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RequestParams params = new RequestParams();
		TextView cardid = (TextView) activity.findViewById(R.id.cardid);
		TextView identityn = (TextView) activity.findViewById(R.id.goumairen);
		String goumai_xingming = 
				(identityn.getText() != null && !identityn.getText().toString().equals("") && !identityn.getText().toString().equals("null")) ? 
						identityn.getText().toString() : identityn.getText().toString();
		TextView identityce = (TextView) activity.findViewById(R.id.goumai_shenfenzheng);
		String goumai_zjhm = 
				(identityce.getText() != null && !identityce.getText().toString().equals("") && !identityce.getText().toString().equals("null")) ? 
						identityce.getText().toString() : identityce.getText().toString();
		TextView buyd = (TextView) activity.findViewById(R.id.buy_date);
		String jfrq;
		// Empty text or the literal text null skips validation, and the else branch passes that
		// text through unchanged as the date.
		if(buyd.getText() != null && !buyd.getText().toString().equals("") && !buyd.getText().toString().equals("null")) {
			SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");
			try {
				// pad month and day to two digits before validating
				String[] sdc = buyd.getText().toString().split("-");
				// Expects at least three dash-separated parts, as the date callback writes them; a
				// one-digit part gains a leading zero, so 3 and 5 become 03 and 05.
				if(sdc[1].length() == 1) {
					sdc[1] = "0" + sdc[1];
				}
				if(sdc[2].length() == 1) {
					sdc[2] = "0" + sdc[2];
				}
			    String df = sdc[0] + "-" + sdc[1] + "-" + sdc[2];
			    // The parsed value is discarded; only whether parse throws matters.
			    sdf.parse(df).getTime();
			    jfrq = df;
			} catch (ParseException e) {
			    e.printStackTrace();
			    ToastUtil.showToast("日期格式错误！");
			    // Returning here leaves the screen open and sends no query.
			    return;
			}
		}
		else {
			jfrq = buyd.getText().toString();
		}
		params.put("jyrXm", goumai_xingming);
		params.put("ph", goumai_zjhm);
		params.put("sxsj", jfrq);
		Intent j = new Intent();
        j.setClass(activity.context, JiaoyiListActivity.class);
		j.putExtra("list", activity.unique);
		j.putExtra("param", params);
        activity.startActivity(j);
		// Finishing after the start keeps this search screen off the back stack beneath the list.
		activity.finish();
	}

}
