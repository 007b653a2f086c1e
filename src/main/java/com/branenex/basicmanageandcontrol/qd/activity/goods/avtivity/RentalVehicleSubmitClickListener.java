/*
 * Builds the save request for a rental vehicle from the activity's form views and passes it to
 * sendSave. Each value is taken from a view's text or tag and put into a JSONObject under a short
 * key; optional values are added only when they are non-empty, and the plate number is required.
 * The JSON is URL-encoded, passed through ParamEncoder and sent as jsonstr, together with the
 * URL-encoded login code as userId and unitCode as qczlyId.
 */
package com.branenex.basicmanageandcontrol.qd.activity.goods.avtivity;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.goods.list.RentalVehicleListActivity;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class RentalVehicleSubmitClickListener implements View.OnClickListener {
	final RegisterRentalVehicleActivity rentalActivity;

	RentalVehicleSubmitClickListener(RegisterRentalVehicleActivity activity) {
		this.rentalActivity = activity;
	}

	@Override
	public void onClick(View view) {
		// In "xq" mode the list's static needRefresh is set to 1 before validation, so it stays
		// set even if the plate check below stops the submit.
		if (rentalActivity.flag.equals("xq")) {
			RentalVehicleListActivity.needRefresh = 1;
		}
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		JSONObject object = new JSONObject();
		try {
			TextView field = (TextView) rentalActivity.findViewById(R.id.carclass);
			// A value read from a tag is skipped when the tag is null, empty or the literal text
			// "null", so that key is left out of the JSON.
			if (!(field.getTag() == null || field.getTag().toString().equals("") || field.getTag().toString().equals("null"))) {
				object.put("cllx", field.getTag().toString());
			}
			field = (TextView) rentalActivity.findViewById(R.id.changpai);
			object.put("clpp", field.getText().toString());
			field = (TextView) rentalActivity.findViewById(R.id.carcolor);
			if (!(field.getText() == null || field.getText().toString().equals("") || field.getText().toString().equals("null"))) {
				object.put("ys", field.getText().toString());
			}
			field = (TextView) rentalActivity.findViewById(R.id.enginenum);
			object.put("fdjh", field.getText().toString());
			field = (TextView) rentalActivity.findViewById(R.id.carnumber);
			// The plate number is the one required field: null, empty or "null" shows a toast and
			// returns before sendSave, so no request goes out.
			if (field.getText() == null || field.getText().toString().equals("") || field.getText().toString().equals("null")) {
				ToastUtil.show("车牌号码不能为空！");
				return;
			}
			object.put("ph", field.getText().toString());
			// The same plate text is stored under both ph and clbh.
			object.put("clbh", field.getText().toString());
			field = (TextView) rentalActivity.findViewById(R.id.lianxifangshi);
			if (!(field.getText() == null || field.getText().toString().equals("") || field.getText().toString().equals("null"))) {
				object.put("lxfs", field.getText().toString());
			}
			field = (TextView) rentalActivity.findViewById(R.id.baofei);
			if (!(field.getTag() == null || field.getTag().toString().equals("") || field.getTag().toString().equals("null"))) {
				object.put("sfbf", field.getTag().toString());
			}
			field = (TextView) rentalActivity.findViewById(R.id.chanquan);
			if (!(field.getTag() == null || field.getTag().toString().equals("") || field.getTag().toString().equals("null"))) {
				object.put("clcq", field.getTag().toString());
			}
			field = (TextView) rentalActivity.findViewById(R.id.gaikuang);
			object.put("clgk", field.getText().toString());
			field = (TextView) rentalActivity.findViewById(R.id.GPS);
			object.put("gpsgs", field.getText().toString());
			// Both branches put unitCode as qczlyId, and only "xq" also puts the activity's id
			// into the JSON.
			if (rentalActivity.flag.equals("xq")) {
				params.put("qczlyId", rentalActivity.unitCode);
				object.put("id", rentalActivity.id);
			} else {
				params.put("qczlyId", rentalActivity.unitCode);
			}
		} catch (JSONException e1) {
			// The exception is only printed, so the request still goes out with the keys that were
			// put before the failure.
			e1.printStackTrace();
		}
		try {
			params.put("userId", URLEncoder.encode(MyApp.getValue("logincode"), "utf-8"));
			// ParamEncoder receives text that is already URL-encoded, not the raw JSON.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(object.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported in Java, so this branch is not expected to run; if it did,
			// the param that failed would simply be absent.
			e.printStackTrace();
		}
		rentalActivity.sendSave(params);
	}
}
