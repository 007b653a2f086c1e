/*
 * Validates and sends the cancel form of CancelMemberActivity. A click reads the reason and builds
 * JSON holding the member id and that reason. That JSON is encoded into jsonstr, userId and id are
 * added, and the params go to submitCancel.
 */
package com.branenex.basicmanageandcontrol.qd.activity.qiye.member;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitCancelListener implements View.OnClickListener {

	final CancelMemberActivity activity;

	SubmitCancelListener(CancelMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		JSONObject json = new JSONObject();
		TextView t = (TextView) activity.findViewById(R.id.cardid);
		try {
			json.put("id", activity.memberId);

			// The reason is required. Empty text or the literal "null" shows a toast and returns
			// before any request is sent.
			t = (TextView) activity.findViewById(R.id.whyzx);
			if (t.getText() != null && !t.getText().toString().equals("")
					&& !t.getText().toString().equals("null")) {
				json.put("zxyy", t.getText().toString());
			} else {
				ToastUtil.showToast("注销原因不能为空！");
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			params.put("userId",URLEncoder.encode(MyApp.getStoredValue("logincode"), "utf-8"));
			// JSON text such as {"id":"7","zxyy":"moved"} is URL-encoded as UTF-8 and then passed
			// through ParamEncoder.encode before it goes out as jsonstr.
			params.put("jsonstr",ParamEncoder.encode(URLEncoder.encode(json.toString(),"utf-8")));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The member id also goes out unencoded as its own id parameter, besides the copy inside
		// jsonstr.
		params.put("id", activity.memberId);
		activity.submitCancel(params);
	}
}
