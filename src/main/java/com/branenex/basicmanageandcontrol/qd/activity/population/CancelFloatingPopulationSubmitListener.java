/*
 * Builds and sends the cancellation request for one population record when the submit view is
 * clicked. The record code comes from activity.rkbm and the cancel-reason code comes from the tag
 * on the whyzx view; both go into a JSON object. RequestParams then carries a fixed type, the
 * URL-encoded login code, the encoded JSON and pkid, and the whole set is passed to
 * activity.logoff.
 */
package com.branenex.basicmanageandcontrol.qd.activity.population;

import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.common.util.MyApp;
import com.branenex.basicmanageandcontrol.common.util.ParamEncoder;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

class CancelFloatingPopulationSubmitListener implements View.OnClickListener {
    final CancelFloatingPopulationActivity activity;
	CancelFloatingPopulationSubmitListener(CancelFloatingPopulationActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {

		RequestParams params = new RequestParams();

		JSONObject object = new JSONObject();
		TextView cardid = (TextView) activity.findViewById(R.id.cardid);
		try {
			object.put("rkbm", activity.rkbm);
			TextView whyzx = (TextView) activity.findViewById(R.id.whyzx);
			// 如果选择了注销原因
			if (whyzx.getTag() != null) {
				// 注销原因类别代码
				if (!whyzx.getTag().toString().equals("")
						&& !whyzx.getTag().toString().equals("null")) {
					object.put("rkglzxlbdm", whyzx.getTag().toString());
				} else {
					// The reason code must be a real tag value. An empty string or the literal
					// text "null" is rejected here, and a missing tag is rejected below, so
					// neither sends a request.
					ToastUtil.show("注销原因不能为空！");
					return;
				}
			} else {
				ToastUtil.show("注销原因不能为空！");
				return;
			}
		} catch (JSONException e) {
			// A JSONException is only printed, so the request below is still built with whatever
			// the object holds.
			e.printStackTrace();
		}

		params.put("type", "syrkxx");
		try {
			params.put(
					"userId",
					URLEncoder.encode(
							MyApp.getValue("logincode"), "utf-8"));
			// The JSON text is URL-encoded as UTF-8 first, and ParamEncoder.encode is then applied
			// to that encoded string.
			params.put(
					"jsonstr",
					ParamEncoder.encode(URLEncoder.encode(object.toString(),
									"utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// pkid repeats rkbm outside the JSON, alongside the copy inside jsonstr.
		params.put("pkid", activity.rkbm);
        activity.logoff(params);

	}
}
