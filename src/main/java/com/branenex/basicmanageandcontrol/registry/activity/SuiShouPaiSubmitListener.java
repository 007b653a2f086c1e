/*
 * Builds the submission for one SuiShouPai record and passes it to the activity's submitRecord.
 * The title, neirong and task views are read into a JSON object. The JSON text is URL-encoded,
 * passed through ParamEncoder and sent as jsonstr, together with the URL-encoded login code as
 * userId. An empty title ends the click with a toast, and nothing is submitted.
 */
package com.branenex.basicmanageandcontrol.registry.activity;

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

/**
 * 随手拍--提交按钮监听器
 * 
 *
 */
class SuiShouPaiSubmitListener implements View.OnClickListener {
	final SuiShouPaiActivity activity;

	SuiShouPaiSubmitListener(SuiShouPaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		RequestParams params = new RequestParams();
		// 参数
		JSONObject responseobj = new JSONObject();
		try {
			TextView title = (TextView) activity.findViewById(R.id.title);
			// A title that is empty or is the literal text "null" counts as missing.
			if (title.getText() == null || title.getText().toString().equals("") || title.getText().toString().equals("null")) {
				ToastUtil.showToast("标题不能为空！");
				return;
			} else {
				responseobj.put("title", title.getText().toString());// 标题
			}

			TextView neirong = (TextView) activity.findViewById(R.id.neirong);
			// bz is always sent, even when the content field is empty.
			if (neirong.getText() == null || neirong.getText().toString().equals("") || neirong.getText().toString().equals("null")) {
				responseobj.put("bz", neirong.getText().toString());// 内容
			} else {
				responseobj.put("bz", neirong.getText().toString());// 内容
			}
		
			TextView task = (TextView) activity.findViewById(R.id.task);
			// The task id is read from the view's tag, not from its text. ssrwbh is added only
			// when that tag is present, non-empty and not the literal text "null".
			if (task.getTag() == null || task.getTag().toString().equals("") || task.getTag().toString().equals("null")) {
			} else {
				responseobj.put("ssrwbh", task.getTag().toString());// 任务
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			params.put("userId", URLEncoder.encode(MyApp.getSetting("logincode"), "utf-8"));
			// Order matters: the JSON text is URL-encoded first and only then passed through
			// ParamEncoder.
			params.put("jsonstr", ParamEncoder.encode(URLEncoder.encode(responseobj.toString(), "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		activity.submitRecord(params);
	}
}
