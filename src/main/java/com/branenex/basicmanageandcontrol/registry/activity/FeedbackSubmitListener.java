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

/**
 * Checks the fields in order: title, content, type, public flag. The first missing one shows a
 * toast and stops, so nothing is sent.
 */
class FeedbackSubmitListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackSubmitListener(FeedbackActivity feedback) {
		this.activity = feedback;
	}

	public void onClick(View view) {
		com.loopj.android.http.RequestParams requestparams = new com.loopj.android.http.RequestParams();
		// requestJson is rebuilt on every click, so fields from an earlier rejected attempt are
		// not carried over.
		activity.requestJson = new JSONObject();

		try {
			TextView textview = (TextView) activity.findViewById(R.id.title);
			// The literal text "null" is rejected just like an empty field.
			if (textview.getText() == null || textview.getText().toString().equals("") || textview.getText().toString().equals("null")) {
				ToastUtil.show("标题不能为空！");
				return;
			} else {
				activity.requestJson.put("bt", textview.getText().toString());
				TextView textview1 = (TextView) activity.findViewById(R.id.neirong);
				if (textview1.getText() == null || textview1.getText().toString().equals("") || textview1.getText().toString().equals("null")) {
					ToastUtil.show("内容不能为空！");
					return;
				} else {
					activity.requestJson.put("nr", textview1.getText().toString());
					TextView textview2 = (TextView) activity.findViewById(R.id.leibie);
					// For type and public flag, the chosen value is read from the view tag, not
					// from the visible text.
					if (textview2.getTag() == null || textview2.getTag().toString().equals("") || textview2.getTag().toString().equals("null")) {
						ToastUtil.show("请选择类型！");
						return;
					}
					
					activity.requestJson.put("lx", textview2.getTag().toString());
					TextView textview3 = (TextView) activity.findViewById(R.id.gongkai);
					if (textview3.getTag()==null || "".equals(textview3.getTag().toString()) || "null".equals(textview3.getTag().toString())) {
						ToastUtil.show("请选择是否公开！");
						return;
					}

					activity.requestJson.put("sfgk", textview3.getTag().toString());
				}
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
		
		try {
			requestparams.put("userId", URLEncoder.encode(MyApp.getPref("logincode"),"utf-8"));
			// The JSON is URL-encoded first and then passed through ParamEncoder.encode. Decoding
			// must undo these steps in reverse order.
			requestparams.put("jsonstr",ParamEncoder.encode(URLEncoder.encode(activity.requestJson.toString(),"utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		activity.submitFeedback(requestparams);
	}
}
