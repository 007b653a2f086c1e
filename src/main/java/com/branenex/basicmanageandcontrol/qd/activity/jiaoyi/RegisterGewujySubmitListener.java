/*
 * Validates the RegisterGewujyActivity form fields when submit is clicked and collects their
 * values into a JSON object. It adds the record id in "bg" mode, the transaction type and the
 * encoded login code, then hands the parameters to sendSaveRequest. A failed required check shows
 * a toast and returns before any request is sent.
 */
package com.branenex.basicmanageandcontrol.qd.activity.jiaoyi;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterGewujySubmitListener implements OnClickListener {

	final RegisterGewujyActivity activity;

	RegisterGewujySubmitListener(RegisterGewujyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This runs before validation, so in "bg" mode refreshFlag is 1 even if a check below
		// aborts the submit.
		if ("bg".equals(activity.flag)) {
			JiaoyiListActivity.refreshFlag = 1;
		}
		com.loopj.android.http.RequestParams param = new com.loopj.android.http.RequestParams();
		JSONObject jsonObject = new JSONObject();
		TextView tv = (TextView) activity.findViewById(R.id.cardid);
		try {
			tv = (TextView) activity.findViewById(R.id.goumairen);
			// A field counts as empty when its text is null, blank, or the literal string "null";
			// each required field repeats this test.
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
				ToastUtil.showToast("姓名不能为空！");
				return;
			} else {
				jsonObject.put("jyrXm", tv.getText().toString());
			}
			tv = (TextView) activity.findViewById(R.id.goumai_shenfenzheng);
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
				ToastUtil.showToast("身份证号不能为空！");
				return;
			} else {
				// The ID number must pass MyApp.checkFormat before it is stored as jyrZjhm.
				if (!MyApp.checkFormat(tv.getText().toString())) {
					ToastUtil.showToast("身份证号格式错误！");
					return;
				} else {
					jsonObject.put("jyrZjhm", tv.getText().toString());
				}
			}
			tv = (TextView) activity.findViewById(R.id.goumai_dianhua);
			// An empty phone field adds no jyrLxfs key and does not block the submit.
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
			} else {
				if (MyApp.checkFormat(tv.getText().toString())) {
				} else {
					jsonObject.put("jyrLxfs", tv.getText().toString());
				}
			}
			tv = (TextView) activity.findViewById(R.id.wupin);
			// Item name, count and amount are all required and are stored as the raw text the user
			// entered, without numeric parsing.
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
				ToastUtil.showToast("请输入消费项目！");
				return;
			} else {
				jsonObject.put("wpmc", tv.getText().toString());
			}
			tv = (TextView) activity.findViewById(R.id.goumai_quality);
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
				ToastUtil.showToast("消费人数不能为空！");
				return;
			} else {
				jsonObject.put("wpsl", tv.getText().toString());
			}
			tv = (TextView) activity.findViewById(R.id.wupin_gujia);
			if (tv.getText() == null || tv.getText().toString().equals("") || tv.getText().toString().equals("null")) {
				ToastUtil.showToast("请输入消费金额！");
				return;
			} else {
				jsonObject.put("wpgj", tv.getText().toString());
			}
			// Only edits in "bg" mode carry pkid, so the server can tell an edit of an existing
			// record from a new one.
			if ("bg".equals(activity.flag)) {
				param.put("pkid", activity.id);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		param.put("jylx", activity.transactionType);
		try {
			param.put("userId", URLEncoder.encode(MyApp.getPreference("logincode"), "utf-8"));
			// The JSON is URL-encoded as UTF-8 and then passed through ParamEncoder.encode, so the
			// server must apply both steps in reverse.
			param.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(jsonObject.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		activity.sendSaveRequest(param);
	}
}
