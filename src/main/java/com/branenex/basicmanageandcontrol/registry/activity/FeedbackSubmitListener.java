/*
 * Checks the feedback form and submits it. Title, content, type and public flag are checked in
 * that order. The first empty one shows a toast and stops the click; otherwise each value goes
 * into a fresh requestJson on the activity under bt, nr, lx and sfgk. That JSON is URL-encoded,
 * passed through ParamEncoder and sent as jsonstr via submitFeedback, together with the
 * URL-encoded login code as userId.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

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

class FeedbackSubmitListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackSubmitListener(FeedbackActivity feedback) {
		this.activity = feedback;
	}

	public void onClick(View view) {
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		// A new JSONObject on each click replaces the activity's previous one, so values from an
		// earlier attempt that stopped early are not carried over.
		activity.requestJson = new JSONObject();

		try {
			TextView titleView = (TextView) activity.findViewById(R.id.title);
			// A field counts as empty when its text is null, an empty string or the literal text
			// null.
			if (titleView.getText() == null || titleView.getText().toString().equals("") || titleView.getText().toString().equals("null")) {
				ToastUtil.show("标题不能为空！");
				return;
			} else {
				activity.requestJson.put("bt", titleView.getText().toString());
				TextView neirongView = (TextView) activity.findViewById(R.id.neirong);
				if (neirongView.getText() == null || neirongView.getText().toString().equals("") || neirongView.getText().toString().equals("null")) {
					ToastUtil.show("内容不能为空！");
					return;
				} else {
					activity.requestJson.put("nr", neirongView.getText().toString());
					TextView leibieView = (TextView) activity.findViewById(R.id.leibie);
					// Type and public flag are read from the views' tags, not from their shown
					// text, so the tag must hold the chosen value.
					if (leibieView.getTag() == null || leibieView.getTag().toString().equals("") || leibieView.getTag().toString().equals("null")) {
						ToastUtil.show("请选择类型！");
						return;
					}
					
					activity.requestJson.put("lx", leibieView.getTag().toString());
					TextView gongkaiView = (TextView) activity.findViewById(R.id.gongkai);
					if (gongkaiView.getTag()==null || "".equals(gongkaiView.getTag().toString()) || "null".equals(gongkaiView.getTag().toString())) {
						ToastUtil.show("请选择是否公开！");
						return;
					}

					activity.requestJson.put("sfgk", gongkaiView.getTag().toString());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			// Example of URL encoding: a space becomes + and each non-ASCII character becomes %XX
			// escapes of its UTF-8 bytes.
			params.put("userId", URLEncoder.encode(MyApp.getPref("logincode"),"utf-8"));
			params.put("jsonstr",ParamEncoder.encode(URLEncoder.encode(activity.requestJson.toString(),"utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Reached only when none of the four checks returned early.
		activity.submitFeedback(params);
	}
}
