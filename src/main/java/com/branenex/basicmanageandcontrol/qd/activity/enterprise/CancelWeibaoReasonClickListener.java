/*
 * Checks the reason text typed on a cancellation screen and hands it to the activity as a JSON
 * body. On each click it sets ChangSuoListActivity.resumeFlag to 1 and reads the whyzx view. Empty
 * or "null" text is rejected with a toast; otherwise the text is put under zxyy and passed to
 * logoff.
 */
package com.branenex.basicmanageandcontrol.qd.activity.enterprise;

import android.view.View;
import android.widget.TextView;

import com.branenex.basicmanageandcontrol.qd.R;
import com.branenex.basicmanageandcontrol.qd.activity.zhian.ChangSuoListActivity;
import com.branenex.basicmanageandcontrol.common.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CancelWeibaoReasonClickListener implements View.OnClickListener {

	final CancelWeibaoActivity activity;
	CancelWeibaoReasonClickListener(CancelWeibaoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This runs before the check, so the flag is 1 even when the click is rejected below.
		ChangSuoListActivity.resumeFlag = 1;

		JSONObject object = new JSONObject();
		TextView reasonView = (TextView) activity.findViewById(R.id.whyzx);
		try {
			// The literal text "null" is treated the same as an empty field.
			if (reasonView.getText()==null||reasonView.getText().toString().equals("")|| reasonView.getText().toString().equals("null")){
				ToastUtil.show("注销原因不能为空！");
				return;
			}
			object.put("zxyy",reasonView.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.logoff(object);
	}
}
